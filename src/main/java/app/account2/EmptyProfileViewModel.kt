package app.account2

import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EmptyProfileViewModel : ViewModelBase() {

    private val state = MutableStateFlow<SignupState>(SignupState.Initial)

    override fun getState(): StateFlow<SignupState> {
        return state
    }

    /**
     * Every intent is ignored, so the state never leaves Initial.
     */
    override suspend fun handleIntent(intent: ViewIntent) {
    }
}
