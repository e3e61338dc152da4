package app.account2

import analytics3.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.account.UserRepository
import validation.RequiredFieldValidationService
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asSharedFlow
import app.ui.style.ErrorInputState
import app.ui7.EnumLabels

class OnboardingViewModel(
    val requiredFieldValidationService: RequiredFieldValidationService,
    val repository: UserRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * With no replay or buffer, events emitted while nothing collects are lost.
     */
    val eventChannel = MutableSharedFlow<Any>()

    /**
     * Read-only view, so collectors cannot emit events themselves.
     */
    val eventFlow = eventChannel.asSharedFlow()

    /** The e-mail address as last typed. */
    private var email = ""

    /** Whether the code is being requested. */
    val isLoading = MutableStateFlow(false)

    /** The address is typed: it is kept and checked (EmailValidationResult on the event channel). */
    fun onEmailChanged(text: String) {
        email = text
        viewModelScope.launch { validateField(this@OnboardingViewModel, text) }
    }

    /**
     * The code is requested for the typed address (EmailSubmitted, or an error, on the event channel);
     * an address that breaks its check is checked again instead, so that its message shows (the
     * button's rule: activated while the field shows an error, the click validates; else it submits).
     */
    fun onSendClicked() {
        val address = email
        viewModelScope.launch {
            if (EnumLabels.runPipeline(requiredFieldValidationService, address) is ErrorInputState) {
                return@launch validateField(this@OnboardingViewModel, address)
            }
            isLoading.value = true
            try {
                submitBirthYear(this@OnboardingViewModel, address)
            } finally {
                isLoading.value = false
            }
        }
    }
}
