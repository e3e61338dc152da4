/*
 * One click handler serves two roles on the forgot-password email screen, chosen by type: 0 only
 * hides the keyboard, and any other value handles submitting the email.
 */
package app.hilt.fragment

import android.view.View
import androidx.lifecycle.viewModelScope
import app.account2.SubmitBirthYearCoroutine
import app.account2.ValidateFieldCoroutine
import app.map.ForgotPasswordErrorEvent
import app.wifi.applyErrorState
import app.wifi.hideKeyboard
import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterEmailFragment
import kotlinx.coroutines.launch

internal class ForgotPasswordClickListener(
    private val fragment: ForgotPasswordEnterEmailFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (type) {
            0 -> {

                fragment.hideKeyboard()
            }
            else -> {
                // A null binding makes the click do nothing.
                val binding = fragment.binding ?: return
                val email = binding.edittextEmailAddress.text

                // An activated button means the field shows an error, so the input is validated again
                if (binding.buttonSubmit.isActivated) {

                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = ValidateFieldCoroutine(viewModel, email, null))
                } else {

                    // Otherwise the keyboard is hidden, an error event with an empty message is
                    // applied, and the email is submitted in the view model scope, so the work is
                    // not tied to this listener.
                    fragment.hideKeyboard()
                    fragment.applyErrorState(ForgotPasswordErrorEvent(""))

                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = SubmitBirthYearCoroutine(viewModel, email, null))
                }
            }
        }
    }
}
