package participantlist

import app.event3.EventParticipant
import app.mvi.ViewState

/** The participant list: loading (shows nothing), then the event's participants. */
data class EventParticipantListState(
    val loading: Boolean = true,
    val participants: List<EventParticipant> = emptyList(),
) : ViewState
