/*
 * Handles the keyboard action of a contact form field by revalidating it: kind 0 checks the name
 * field against the first layout, and any other kind checks the email field against the second.
 */
package app.clubs.ui

import android.view.KeyEvent
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.dralatia.library.view.activities.ContactUsActivity

class ContactEditorActionListener(
    val activity: ContactUsActivity,
    val processes: Array<TextInputLayout>,
    val kind: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ) =  when (kind) {
        // Returns true while the field is invalid, which consumes the action.
        0 -> !activity.validateNotBlank(processes[0], activity.inputsEditTexts[0],true)
        else -> !activity.validateEmail(processes[1], activity.inputsEditTexts[1],true)
    }

}
