package app.messagecenter

import androidx.lifecycle.viewModelScope
import app.airship.AirshipHelper
import app.airship.EventMapper
import app.shots.flow.ViewModelBase
import app.ui.Callback
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MessageCenterViewModel(airshipHelper: AirshipHelper): ViewModelBase() {

    /**
     * Eagerly starts collecting at once, so uiState holds MenuState.Initial until the first mapped
     * event arrives.
     */
    private val state = EventMapper(airshipHelper.eventState, 4)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MenuState.Initial
        )

    override val uiState: StateFlow<MenuState>
        get() = state

    override suspend fun handleCallback(callback: Callback) {
        // Only MessageTap is handled; any other Callback throws ClassCastException.
        handleMessageTap(callback as MessageTap)
    }

    suspend fun handleMessageTap(tap: MessageTap) {
        emitEffect(GoToMessageDetails(tap.message))
    }
}
