/*
 * Runs a third-party sign-in through formValidator. Only on success, it maps the outcome to a
 * SignInResult and sends that to profileState.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.analytics.ActionEvent
import app.errors.AuthFailureException
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData
import kotlinx.coroutines.launch

internal suspend fun signInCoroutine(
    authData: AuthData,
    party: ThirdParty,
    viewModel: SignUpViewModel
) {
    // A failed call leaves the profile state untouched
    viewModel.formValidator.signIn(Input(party, authData)).onSuccess { result ->
        val profileResult: SignInResult = when (result) {
            is LoginSuccess -> {
                // LoginSuccess is the only branch that records an analytics event; every other
                // branch sends its result untracked.
                viewModel.analyticsTracker.track(ActionEvent(result.thirdParty))
                FourStates.SUCCESS
            }
            PageLoader -> FourStates.LOADING
            is LinkRequired -> GoToCompleteProfile2(result.thirdParty, result.authData)
            is AuthErrorAction -> ErrorResult(result.error)
            is SignInFailed -> ErrorResult(AuthFailureException(15))
        }
        // The send runs in a new coroutine on viewModelScope, so this function returns without
        // waiting for the result to be delivered.
        viewModel.viewModelScope.launch { sendResultCoroutine(viewModel, profileResult) }
    }
}
