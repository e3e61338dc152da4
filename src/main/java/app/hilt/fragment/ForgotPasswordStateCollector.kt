/*
 * Collects one of two flows, chosen by type: with 0 it takes each emitted email string and
 * launches field validation in the view model scope; with any other value it takes view states and
 * updates the email input, send button, navigation or error dialog. Error results and resets
 * activate the send button, and a submitted email moves to the check-email screen.
 */
package app.hilt.fragment

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account2.EmailSubmitted
import app.account2.EmailValidationResult
import app.account2.GeneralError
import app.account2.ResetIntent
import app.account2.validateField
import app.mvi.ViewState
import app.map.DefaultOption
import app.ui5.findNavController
import app.onboarding.toUiState
import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.validation.ErrorText
import extensions.applyErrorState
import app.wifi.showErrorDialog
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterEmailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ForgotPasswordStateCollector(
    private val fragment: ForgotPasswordEnterEmailFragment,
    private val type: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {

        when (type) {

            0 -> {
                // The cast throws ClassCastException if the flow emits anything but a String, so
                // type 0 fits only the email text flow.
                val email = value as String
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { validateField(viewModel, email) }
            }

            else -> {

                // States not matched by any branch are ignored, since this when is used as a
                // statement.
                when (val state = value as ViewState) {
                    ResetIntent.INSTANCE -> {

                        // Reset the error state, then show the email error on the input field
                        fragment.applyErrorState(DefaultOption.INSTANCE)
                        // Shows the invalid-email text on the input and activates the send button.
                        val state: InputState =
                            ErrorInputState(listOf(ErrorText(fragment.getString(R.string.email_error_invalid))))
                        fragment.binding?.apply {
                            emailInput.setState(state.toUiState())
                            sendButton.isActivated = true
                        }
                    }
                    is EmailSubmitted -> {

                        val email = state.email
                        // Passes the submitted address to the check-email screen under the "email"
                        // key.
                        fragment.findNavController().navigate(
                            R.id.forgotPasswordCheckEmailFragment,
                            Bundle().apply {
                                putString("email", email)
                            },
                            null
                        )
                    }
                    is EmailValidationResult -> {

                        val state = state.result
                        fragment.binding?.apply {
                            emailInput.setState(state.toUiState())
                            // For example, an ErrorInputState activates the button and any other
                            // result deactivates it.
                            sendButton.isActivated = state is ErrorInputState
                        }
                    }
                    is GeneralError -> {

                        // The error state is reset before the dialog shows state.error.
                        fragment.applyErrorState(DefaultOption.INSTANCE)
                        fragment.showErrorDialog(state.error)
                    }
                }
            }
        }
    }
}
