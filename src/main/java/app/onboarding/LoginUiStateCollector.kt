/*
 * Applies login flow values to the login screen. Kind 0 expects Boolean values and sets the login
 * button's activation. Every other kind expects LoginEvent values and maps each one to field error
 * states, error dialogs or navigation. Both branches read the binding at each emission and skip
 * view updates when it is null.
 */
package app.onboarding

import androidx.navigation.fragment.findNavController
import app.form.ErrorMessage
import app.form.ErrorState
import extensions.applyErrorState
import extensions.finishToMainNavigation
import extensions.showErrorDialog
import app.map.DefaultOption.INSTANCE as DefaultOption
import app.map.ForgotPasswordErrorEvent
import app.account2.ErrorResult
import app.account2.GoToCompleteProfile2
import app.account2.FourStates
import app.account2.EmailValidationResult2
import app.account2.LoginEvent
import app.account2.PasswordValidationResultEvent
import com.dralatia.library.R
import com.dralatia.library.view.fragments.onboarding.LoginFragment
import kotlinx.coroutines.flow.FlowCollector

class LoginUiStateCollector(
    private val fragment: LoginFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    // Kind 0 toggles the login button; any other kind handles login events.
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            // The cast throws if the value is null or not a Boolean.
            val enabled = value as Boolean
            val b = fragment.binding ?: return
            // The flag is inverted, so true leaves the button not activated and false activates
            // it.
            b.loginButton.isActivated = !enabled
            return
        }
        // The cast throws for anything that is not a LoginEvent. Because when is used as a
        // statement, an event that matches no branch is silently ignored.
        when (val event = value as LoginEvent) {
            is EmailValidationResult2 -> fragment.binding?.let {
                it.email.setState(event.result.toUiState())
            }

            // This sets a screen-level error with DefaultOption, then puts one shared ErrorState
            // carrying the wrong-id message on both fields.
            FourStates.WRONG_CREDENTIALS -> {
                fragment.applyErrorState( DefaultOption)
                fragment.binding?.run {
                    val m =   ErrorState(
                        listOf(ErrorMessage( fragment.getString( R.string.error_code_wrong_id)))
                    )
                    email .setState(m)
                    password.setState(
                        m
                    )
                }
            }
            FourStates.LOGGED_IN -> {
                fragment.finishToMainNavigation()
            }
            FourStates.FORGOT_PASSWORD_ERROR -> fragment.applyErrorState(
                ForgotPasswordErrorEvent(
                    fragment.getString( R.string.forgot_password_error)
                )
            )
            is PasswordValidationResultEvent -> fragment.binding?.let {
                it.password.setState(event.result.toUiState())
            }
            is ErrorResult -> fragment.showErrorDialog( event.error)
            is GoToCompleteProfile2 -> {
                // The navigation carries the event's third-party value and auth data on to profile
                // name entry.
                fragment.findNavController().navigate(
                    LoginToEnterProfileNameAction(
                        event.thirdParty,
                        authData = event.authData
                    )
                )
            }
            // The localized Facebook message is wrapped in a Throwable so that the same
            // showErrorDialog path used for ErrorResult can display it.
            FourStates.FACEBOOK_ERROR->fragment.showErrorDialog(

                Throwable( fragment.getString(    R.string.error_cannot_connect_with_facebook))
            )
        }
    }
}
