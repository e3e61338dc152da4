/*
 * Shows the participant list of an event and reports errors. The intent type is Any and the screen
 * receives only the state, so no intents are sent from here. The view model's only effect type is
 * ShowErrorEvent, which onEffect shows as an error dialog without needing a when.
 */
package com.dralatia.library.event.participant

import androidx.compose.runtime.Composable
import components.EventParticipantListScreen
import extensions.showErrorDialog
import app.eventlist.EventParticipantBaseFragment
import participantlist.EventParticipantListState
import participantlist.EventParticipantListViewModel
import app.eventjoin.ShowErrorEvent

internal class EventParticipantListFragment :
    EventParticipantBaseFragment<EventParticipantListViewModel, EventParticipantListState, Any, ShowErrorEvent>() {

    override val targetClass = EventParticipantListViewModel::class.java

    @Composable
    override fun render(state: EventParticipantListState, onIntent: (Any) -> Unit) {
        EventParticipantListScreen(state)
    }

    override fun onEffect(effect: ShowErrorEvent) {
        showErrorDialog(effect.error)
    }
}
