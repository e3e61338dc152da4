/*
 * Waits one second, shows the connect failure message as an error state on the fragment, waits
 * another second, then finishes to main navigation.
 */
package app.connect

import kotlinx.coroutines.delay
import app.map.ForgotPasswordErrorEvent as ErrorState
import extensions.applyErrorState
import extensions.finishToMainNavigation
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountCodeFragment

suspend fun ConnectToAccountCodeFragment.connectCodeDismissCoroutine() {
    delay(1000L)
    applyErrorState(ErrorState(getString(R.string.connect_failure_body_text)))
    delay(1000L)
    finishToMainNavigation()
}
