package app.connect

import Yh.A_2
import app.state.ErrorState
import app.ui.applyErrorState
import app.ui.finishToMainNavigation
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountCodeFragment

suspend fun ConnectToAccountCodeFragment.connectCodeDismissCoroutine() {
    // The failure body text is applied between the two A_2.k(1000L) calls, and navigation finishes
    // after the second.
    A_2.k(1000L)
    applyErrorState(ErrorState(getString(R.string.connect_failure_body_text)))
    A_2.k(1000L)
    finishToMainNavigation()
}
