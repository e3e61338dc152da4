/*
 * Puts a TextInputView in a Robolectric activity and checks its form_messages container as the
 * field's state goes from an error to success. The main looper is idled after each state change so
 * any work posted to the main thread has run before the rows are counted.
 */
package app.form

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dralatia.library.R
import com.dralatia.library.view.customViews.textinput.TextInputView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A form field shows an input check's messages while its state is an error, and drops them after. */
@RunWith(RobolectricTestRunner::class)
class FormFieldTest {

    @Test
    fun anErrorShowsItsMessagesUnderTheField() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = TextInputView(activity, null)
        activity.setContentView(field)
        field.setConfiguration(InputConfiguration("Email"))
        // Looked up once, so both checks below read the same container.
        val messages = field.findViewById<LinearLayout>(R.id.form_messages)

        field.setState(ErrorState(listOf(ErrorMessage("Enter a valid email address"))))
        shadowOf(Looper.getMainLooper()).idle()
        // One ErrorMessage gives one row, whose form_message_title carries its text.
        assertEquals(1, messages.childCount)
        assertEquals("Enter a valid email address", messages.getChildAt(0).findViewById<TextView>(R.id.form_message_title).text.toString())

        field.setState(SuccessState.INSTANCE)
        shadowOf(Looper.getMainLooper()).idle()
        // After SuccessState the error's row is removed.
        assertEquals(0, messages.childCount)
    }
}
