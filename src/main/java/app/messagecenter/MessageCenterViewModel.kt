/*
 * Exposes message center state as a StateFlow mapped from Airship event state, and turns each
 * message tap into an effect that opens that message's details.
 */
package app.messagecenter

import androidx.lifecycle.viewModelScope
import app.airship.AirshipHelper
import app.airship.EventMapper
import app.shots.flow.ViewModelBase
import app.mvi.Callback
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class MessageCenterViewModel(airshipHelper: AirshipHelper): ViewModelBase<MessageCenterEvent, MessageTap, GoToMessageDetails>() {

    /**
     * Eagerly starts collecting in viewModelScope at construction, so the state is MenuState until
     * the mapper emits.
     */
    private val events = EventMapper(airshipHelper.eventState, 4)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            MenuState
        )

    override val state: StateFlow<MessageCenterEvent>
        get() = events

    /**
     * Every action is passed on to handleMessageTap.
     */
    override suspend fun handleAction(callback: MessageTap) {
        handleMessageTap(callback as MessageTap)
    }

    suspend fun handleMessageTap(tap: MessageTap) {
        // Each tap emits one GoToMessageDetails effect with the tapped message.
        sendEffect(GoToMessageDetails(tap.message))
    }
}
