/*
 * Logs in with email and password, then sends WRONG_CREDENTIALS if the result holds an exception;
 * otherwise it refreshes the account, tracks an email login and sends LOGGED_IN.
 */
package app.account2

import app.analytics.ActionEvent
import app.dralatia.mappers.LoginType

internal suspend fun checkCredentialsCoroutine(
    viewModel: SignUpViewModel,
    email: String,
    password: String
) {
    val result = viewModel.userRepository.loginWithEmail(email, password)
    val state = if (result.exceptionOrNull() != null) {
        FourStates.WRONG_CREDENTIALS
    } else {
        viewModel.accountManager.refreshAccount()
        viewModel.analyticsTracker.track(ActionEvent(LoginType.EMAIL))
        FourStates.LOGGED_IN
    }
    viewModel.profileState.send(state)
}
