package extensions

import androidx.fragment.app.Fragment
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import helpers.setOnBackPressed

/**
 * The way back runs [onUp] while the view exists: the onboarding activity's up button is its back
 * (OnboardingActivity.onOptionsItemSelected), so both go through the back dispatcher.
 */
fun Fragment.setupToolbar(onUp: () -> Unit) = setOnBackPressed(onUp)

/** The host activity rebuilds its options menu. */
fun Fragment.invalidateMenu() {
    activity?.invalidateOptionsMenu()
}

/** The host activity's loading overlay: shown with [message] (none: no text), or hidden. */
fun Fragment.showProgress(show: Boolean, message: String?) {
    applyErrorState(if (show) ForgotPasswordErrorEvent(message ?: "") else DefaultOption.INSTANCE)
}
