package fragmentext

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.wifi.RequestHelpers
import com.google.android.gms.common.api.ResolvableApiException

/** Asks for the missing location permissions; true when it asked (false: all granted, or no activity). */
fun requestMissingPermissions(launcher: ActivityResultLauncher<Array<String>>, activity: FragmentActivity?): Boolean =
    with(RequestHelpers) { launcher.requestMissingPermissions(activity) }

/** Shows the system's dialog that resolves [request] (turning location on). */
fun launchResolution(launcher: ActivityResultLauncher<IntentSenderRequest>, request: ResolvableApiException) =
    with(RequestHelpers) { launcher.launchResolution(request) }

/** The loading overlay, shown while [show]. */
fun Fragment.setErrorState(show: Boolean, text: String?) = with(RequestHelpers) { setErrorState(show, text) }

fun Fragment.showErrorDialog(error: Throwable) = RequestHelpers.showErrorDialog(this, error)
