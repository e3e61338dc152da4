package app.dialog

import androidx.lifecycle.viewModelScope
import app.auth.EmailVerificationCollector
import app.auth.NewPasswordFailure
import app.auth.PageLoader
import app.auth.PasswordValidationResult
import app.form.ErrorMessage
import app.form.ErrorState
import app.map.DefaultOption
import app.map.ForgotPasswordErrorEvent
import app.onboarding.toUiState
import app.validation.ErrorText
import app.wifi.RequestHelpers
import app.wifi.applyErrorState
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import validation.ErrorInputState

/**
 * The new-password page's case of the R8-merged ActionDispatcher (13), taken in place: what the
 * page makes of its view model's validation channel. A password that breaks a rule shows the
 * rule's text on the field; one that passes clears it and is stored on the back end for the page's
 * e-mail, which is then signed in with it (EmailVerificationCollector), under the loading overlay.
 * Once that has worked the page says so and leaves for the main navigation; a refusal shows its
 * error.
 */
class NewPasswordEvents(private val kind: Int, private val fragment: EnterNewPasswordFragment) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val viewModel = fragment.viewModel ?: return
        when (value) {
            is PasswordValidationResult -> {
                val result = value.result
                if (result is ErrorInputState) {
                    val messages = result.items.filterIsInstance<ErrorText>().map { ErrorMessage(it.text) }
                    fragment.binding?.passwordInput?.setState(ErrorState(messages))
                } else {
                    fragment.binding?.passwordInput?.setState(result.toUiState())
                    val args = EnterNewPasswordFragmentArgs.fromBundle(fragment.requireArguments())
                    val password = viewModel.newPassword
                    applyErrorState(fragment, ForgotPasswordErrorEvent(""))
                    with(RequestHelpers) { fragment.hideKeyboard() }
                    viewModel.viewModelScope.launch {
                        EmailVerificationCollector(viewModel, args.isForgotPassword, args.email, password).collect()
                    }
                }
            }
            PageLoader -> PasswordErrorToastDelay(fragment).invokeSuspend()
            is NewPasswordFailure -> {
                applyErrorState(fragment, DefaultOption.INSTANCE)
                RequestHelpers.showErrorDialog(fragment, value.error)
            }
        }
    }
}
