package screens

import androidx.fragment.app.Fragment
import app.dialog.DialogConfig
import app.ui7.FragmentLauncher
import com.dralatia.library.R

/**
 * Explains event registration in the app's dialog (the manage-registration screen's info row), as
 * app/ui5/DownloadUtils.kt's showEventRegistrationInfo does over its fragment.
 */
fun Fragment.showEventRegistrationInfo() {
    FragmentLauncher.createDialog(
        DialogConfig(getString(R.string.app_name), getString(R.string.register_for_event_info), getString(R.string.ok))
    ).show(childFragmentManager, null)
}
