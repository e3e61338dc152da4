package extensions

import androidx.fragment.app.Fragment
import app.wifi.RequestHelpers

/**
 * Shows the error dialog for a failure, through the fragment's child manager: the first commit's
 * RequestHelpers.showErrorDialog (no connection, an unknown host, or the generic error).
 */
fun Fragment.showErrorDialog(throwable: Throwable) = RequestHelpers.showErrorDialog(this, throwable)
