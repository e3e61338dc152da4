/*
 * Handles password entry for the user whose email is in the cache. Login attempts and field
 * validation arrive as actions. A successful login goes out once through send, and the other
 * outcomes land in the state flow the screen observes.
 */
package app.account3

import app.account.UserRepository
import app.account.userEmail
import app.ui7.EnumLabels
import app.shots.flow.ViewModelBase
import validation.RequiredFieldValidationService
import app.mvi.Callback
import kotlinx.coroutines.flow.MutableStateFlow
import validation.ErrorInputState

class RequiredFieldViewModel(
    private val requiredFieldValidationService: RequiredFieldValidationService,
    private val repository: UserRepository
) : ViewModelBase<AsyncState, AllClubsHost, GoToChangePasswordEnterNew>() {

    private val stateFlow = MutableStateFlow<AsyncState>(SignedOutStateSingleton.instance)

    override val state get() = stateFlow

    override suspend fun handleAction(callback: AllClubsHost) {
        // Action types other than TryLogin and ValidatePasswordField match no branch and are
        // ignored.
        when (val p = callback as AllClubsHost) {
            is TryLogin -> submitValue(p.password)
            is ValidatePasswordField -> validateValue(p.password)
        }
    }

    suspend fun submitValue(password: String) {
        // With no cached email the attempt ends silently, with neither an event nor a state
        // change.
        val email = repository.userCache.userEmail ?: return
        val result = repository.loginWithEmail(email, password)
        if (result.exceptionOrNull() == null) {
            send(GoToChangePasswordEnterNew(email))
        } else {
            stateFlow.emit(SignedInStateSingleton.instance)
        }
    }

    suspend fun validateValue(password: String) {
        // Any validation result that is not an ErrorInputState maps to LoadingState.
        stateFlow.emit(when (val p = EnumLabels.runPipeline(requiredFieldValidationService, password)) {
            is ErrorInputState -> PasswordValidationError(p.error)
            else -> LoadingState.instance
        })
    }
}
