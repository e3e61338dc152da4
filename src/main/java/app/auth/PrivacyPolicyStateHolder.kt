/*
 * Drives the privacy policy screen from intents. A checkbox click flips the checked state.
 * Continue either records acceptance through the repository or emits the unchecked state again.
 * Acceptance sends PolicyAccepted on success, or ShowNetworkError with the failure, as one-off
 * effects rather than state.
 */
package app.auth

import app.account.UserRepository
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import formfield.CheckBoxState
import privacy.UpdatedPrivacyPolicyEffect
import privacy.UpdatedPrivacyPolicyIntent
import privacy.UpdatedPrivacyPolicyIntent.CheckboxClicked
import privacy.UpdatedPrivacyPolicyIntent.ContinueClicked

class PrivacyPolicyStateHolder(private val authRepository: UserRepository) : ViewModelBase<UpdatedPrivacyPolicyState, UpdatedPrivacyPolicyIntent, UpdatedPrivacyPolicyEffect>() {
    private val stateFlow by lazy { MutableStateFlow(UpdatedPrivacyPolicyState(CheckBoxState())) }

    override val state: StateFlow<UpdatedPrivacyPolicyState>
        get() = stateFlow

    override suspend fun handleAction(event: UpdatedPrivacyPolicyIntent) {
        when (event) {
            // Both CheckBoxState arguments become the negation of the current checked value, so an
            // unchecked box turns checked and a checked box turns unchecked.
            CheckboxClicked -> stateFlow.emit(UpdatedPrivacyPolicyState(
                CheckBoxState(
                    stateFlow.value.privacyPolicyCheckboxState.checked.not(),
                    stateFlow.value.privacyPolicyCheckboxState.checked.not()
                )
            ))

            ContinueClicked -> {
                val isChecked = stateFlow.value.privacyPolicyCheckboxState.checked
                if (isChecked) {
                    savePrivacyPolicyState()
                } else {
                    // Continue while unchecked keeps checked false and sets the second argument to
                    // false.
                    stateFlow.value =
                        UpdatedPrivacyPolicyState(CheckBoxState(isChecked, false))
                }
            }
        }
    }

    private suspend fun savePrivacyPolicyState() {
        authRepository.acceptEmailMarketing().fold({
            sendEffect(UpdatedPrivacyPolicyEffect.PolicyAccepted)
        }, {
            sendEffect(ShowNetworkError(it))
        })
    }
}
