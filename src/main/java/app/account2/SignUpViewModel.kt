package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.core.ComponentHolder
import fieldvalidation.ValidationResult
import forms.FormValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.account.UserRepository
import validation.RequiredFieldValidationService

class SignUpViewModel(
    val requiredFieldValidationService: RequiredFieldValidationService,
    val userRepository: UserRepository,
    val analyticsTracker: AnalyticsTracker,
    val formValidator: FormValidator,
    val config: ComponentHolder
) : ViewModel() {
    /**
     * No replay or buffer, so emissions with no active subscriber are dropped.
     */
    val profileChannel = MutableSharedFlow<ValidationResult>()
    val errorChannel = MutableSharedFlow<Any>()
    /**
     * Rendezvous channel: each event reaches one collector of profileUiState, and send suspends
     * until taken.
     */
    val profileState = Channel<ValidationResultEvent>()
    val profileUiState = profileState.receiveAsFlow()
}
