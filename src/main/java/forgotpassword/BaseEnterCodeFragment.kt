package forgotpassword

import androidx.lifecycle.lifecycleScope
import app.account2.GeneralError
import app.account2.OnboardingViewModelBase
import app.account2.ReadyState
import app.account2.ValidationFailureState
import app.onboarding.VerificationCodeFragment
import app.wifi.showErrorDialog
import kotlinx.coroutines.launch

/**
 * The forgotten-password code page's base: a typed code goes to [onCodeEntered], and the view
 * model's answer to [onVerificationSuccess] (the code is good) or, with its message shown, to
 * [onVerificationFailed].
 */
abstract class BaseEnterCodeFragment<VM : OnboardingViewModelBase> : VerificationCodeFragment<VM>() {

    abstract fun onVerificationSuccess()

    abstract fun onVerificationFailed()

    abstract fun onCodeEntered(code: String)

    override fun onCodeSubmitted(code: String) = onCodeEntered(code)

    override fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            getViewModel().eventFlow.collect { event ->
                when (event) {
                    ReadyState.INSTANCE -> onVerificationSuccess()
                    is ValidationFailureState -> {
                        showMessage(event.errors.joinToString("\n") { it.text })
                        onVerificationFailed()
                    }
                    is GeneralError -> showErrorDialog(event.error)
                }
            }
        }
    }
}
