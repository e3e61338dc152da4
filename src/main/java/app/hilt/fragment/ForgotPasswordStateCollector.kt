package app.hilt.fragment

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.account2.EmailSubmitted
import app.account2.EmailValidationResult
import app.account2.GeneralError
import app.account2.ResetIntent
import app.account2.ValidateFieldCoroutine
import app.account2.ViewState
import app.map.DefaultOption
import app.ui5.findNavController
import app.ui5.textListOf
import app.validation.ErrorInputState
import app.validation.InputState
import app.validation.TextValue
import app.wifi.applyErrorState
import app.wifi.showErrorDialog
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterEmailFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects email text for type 0 and view-model states for any other type. Each value is cast
 * without a check, so a value of the wrong kind throws ClassCastException.
 */
internal class ForgotPasswordStateCollector(
    private val fragment: ForgotPasswordEnterEmailFragment,
    private val type: Int
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {

        when (type) {

            0 -> {
                val email = value as String
                val viewModel = fragment.viewModel
                // Each emitted email starts a new validation in the view model's scope, so it is
                // not tied to this collector.
                viewModel.viewModelScope.launch(block = ValidateFieldCoroutine(viewModel, email, null))
            }

            else -> {

                when (val state = value as ViewState) {
                    ResetIntent -> {

                        // Reset the error state, then show the email error on the input field
                        fragment.applyErrorState(DefaultOption)
                        val state: InputState =
                            ErrorInputState(textListOf(TextValue(fragment.getString(R.string.email_error_invalid))))
                        fragment.binding?.apply {
                            edittextEmailAddress.setState(state.toUiState())
                            buttonSubmit.isActivated = true
                        }
                    }
                    is EmailSubmitted -> {

                        val email = state.email
                        // Passes the submitted email to the check-email screen under the "email"
                        // key, with no navigation options.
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
                            edittextEmailAddress.setState(state.toUiState())
                            // The submit button stays activated only while the field holds an
                            // error, so the next click validates again instead of submitting.
                            buttonSubmit.isActivated = state is ErrorInputState
                        }
                    }
                    is GeneralError -> {

                        // The error state is reset before the dialog for the general error is
                        // shown.
                        fragment.applyErrorState(DefaultOption)
                        fragment.showErrorDialog(state.error)
                    }
                }
            }
        }
    }
}
