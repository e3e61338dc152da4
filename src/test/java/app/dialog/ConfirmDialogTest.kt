/*
 * Shows the confirm dialog from a bare Fragment inside a set-up activity and reads what it
 * displays and what it sends back. Dialogs are shown through the host's child fragment manager and
 * appear only after the main looper is idled, so each step idles before looking up the single
 * child fragment.
 */
package app.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.io.IoFailure
import app.ui7.FragmentLauncher
import com.dralatia.library.R
import extensions.showErrorDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's confirm dialog: what a failure shows, and the result each button sends back. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    private fun hostFragment(): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the host at once, so its childFragmentManager can show a dialog
        // straight away.
        return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aLostConnectionShowsTheNoConnectionDialog() {
        val host = hostFragment()
        // An IoFailure is shown with the no-connection title and message.
        host.showErrorDialog(IoFailure("offline"))
        idle()
        val dialog = host.childFragmentManager.fragments.single() as ConfirmDialogFragment
        val view = dialog.requireView()
        assertEquals(host.getString(R.string.no_connection_title), view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(host.getString(R.string.no_connection_message), view.findViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun theButtonsSendTheirResultsAndCloseTheDialog() {
        // Blue sends 1 and white sends 2 under "argResult"; each pass builds a new host so results
        // and dialogs don't carry over.
        for ((button, expected) in listOf(R.id.blue_button to 1, R.id.white_button to 2)) {
            val host = hostFragment()
            val results = mutableListOf<Int>()
            // The request key must match the one in DialogConfig, or the result does not reach
            // this listener.
            host.childFragmentManager.setFragmentResultListener("key", host) { _, bundle -> results += bundle.getInt("argResult") }
            FragmentLauncher.newInstance(DialogConfig("Title", "Message", "Yes", whiteButton = "No", requestKey = "key"))
                .show(host.childFragmentManager, null)
            idle()
            val dialog = host.childFragmentManager.fragments.single() as ConfirmDialogFragment
            dialog.requireView().findViewById<TextView>(button).performClick()
            idle()
            assertEquals(listOf(expected), results)
            // After a click the dialog is dismissed, leaving no child fragments.
            assertTrue(host.childFragmentManager.fragments.isEmpty())
        }
    }
}
