package extensions

import androidx.fragment.app.Fragment
import app.dialog.DialogConfig
import app.io.IoFailure
import app.ui7.FragmentLauncher
import com.dralatia.library.R
import java.net.UnknownHostException

/**
 * Shows the error dialog for a failure, through the fragment's child manager: no connection for an
 * IoFailure, host unreachable for an UnknownHostException, and the generic error otherwise.
 */
fun Fragment.showErrorDialog(throwable: Throwable) {
    val (title, message, icon) = when (throwable) {
        is IoFailure -> Triple(R.string.no_connection_title, R.string.no_connection_message, R.drawable.ic_no_connection)
        is UnknownHostException -> Triple(R.string.host_unreachable_title, R.string.host_unreachable_message, R.drawable.ic_warning)
        else -> Triple(R.string.something_went_wrong_title, R.string.something_went_wrong_message, R.drawable.ic_warning)
    }
    FragmentLauncher.newInstance(
        DialogConfig(
            getString(title),
            getString(message),
            getString(R.string.ok).replaceFirstChar { it.uppercase() },
            iconResId = icon,
        ),
    ).show(childFragmentManager, null)
}
