/*
 * Sign-up view model whose state starts as SignupState.Initial and never changes, because
 * handleAction ignores every intent it receives.
 */
package app.account2

import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.mvi.UiEffect

class EmptyProfileViewModel : ViewModelBase<SignupState, ViewIntent, UiEffect>() {

    private val mutableState = MutableStateFlow<SignupState>(SignupState.Initial)

    override val state: StateFlow<SignupState> get() {
        return mutableState
    }

    override suspend fun handleAction(action: ViewIntent) {
    }
}
