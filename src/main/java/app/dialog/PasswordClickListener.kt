/*
 * Handles clicks on the new-password screen, with the behaviour fixed by mode at construction:
 * mode 0 only hides the keyboard, and any other mode submits the password. On submit it reads the
 * toggle button's activated state from the fragment binding. When activated, it launches a
 * password-validation collector in the view model's scope. Otherwise it posts an error event,
 * hides the keyboard and launches email verification with the stored email, password and branchId.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import app.auth.EmailVerificationCollector
import app.auth.PasswordValidationCollector
import app.map.ForgotPasswordErrorEvent
import app.wifi.RequestHelpers
import com.google.android.material.button.MaterialButton
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.fragments.EnterNewPasswordFragment
import kotlinx.coroutines.launch

class PasswordClickListener(
    private val fragment: EnterNewPasswordFragment,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * The when yields a function reference that is then called with v, so onClick returns whatever
     * the chosen handler returns (Unit).
     */
    override fun onClick(v: View) = when (mode) {
        0 -> ::onClick0
        else -> ::onClick1
    }(v)

    private fun onClick0(v: View) {
        RequestHelpers.hideKeyboard(fragment)
    }

    private fun onClick1(v: View) {
        // binding is nullable; when it is null the click does nothing.
        fragment.binding?.run {
            val isForgot = (toggleButton as MaterialButton).isActivated
            val field = passwordInput as PasswordInputView

            if (isForgot) {
                val viewModel = fragment.viewModel
                val password = field.text
                viewModel.viewModelScope.launch {
                    PasswordValidationCollector(viewModel, password).invoke()
                }
            } else {
                val password = field.text
                val branchId = fragment.viewModelDelegate.value.branchId
                val message = fragment.w(R.string.invalid_branchId)
                RequestHelpers.reduce(fragment, ForgotPasswordErrorEvent(message))
                RequestHelpers.hideKeyboard(fragment)
                val viewModel = fragment.viewModel
                val args = fragment.viewModelDelegate.value
                // Launched in viewModelScope, so the verification belongs to the view model's
                // lifetime, not to this listener or the view.
                viewModel.viewModelScope.launch {
                    EmailVerificationCollector(viewModel, args.email, password, branchId).invoke()
                }
            }
        }

    }

}
