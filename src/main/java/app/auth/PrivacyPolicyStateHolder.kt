package app.auth

import app.account.UserRepository
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PrivacyPolicyStateHolder(private val authRepository: UserRepository) : ViewModelBase() {
    private val stateFlow by lazy { MutableStateFlow(UpdatedPrivacyPolicyState(CheckBoxState())) }

    override val state: StateFlow<UpdatedPrivacyPolicyState>
        get() = stateFlow

    override suspend fun handleEvent(event: Callback) {
        // A toggle flips checked and sets the second flag to the same new value.
        when (event) {
            is CreateEventConfiguration -> stateFlow.emit(UpdatedPrivacyPolicyState(
                CheckBoxState(
                    stateFlow.value.privacyPolicyCheckboxState.checked.not(),
                    stateFlow.value.privacyPolicyCheckboxState.checked.not()
                )
            ))

            SavePrivacyPolicy -> {
                val isChecked = stateFlow.value.privacyPolicyCheckboxState.checked
                // Saving proceeds only when checked. Otherwise checked stays false and the second
                // flag is cleared.
                if (isChecked) {
                    savePrivacyPolicyState()
                } else {
                    stateFlow.value =
                        UpdatedPrivacyPolicyState(CheckBoxState(isChecked, false))
                }
            }
        }
    }

    private suspend fun savePrivacyPolicyState() {
        // Both outcomes are reported as one-off sends, so the checkbox state stays unchanged.
        authRepository.subscribeNewsletter().fold({
            send(ClubViewModel)
        }, {
            send(ShowNetworkError(it))
        })
    }
}
