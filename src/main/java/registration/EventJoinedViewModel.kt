/*
 * Keeps the joined screen's state and effects. initialize looks the event up by the id in the
 * screen's arguments, then either fills the state with the event's name or emits ShowError. The
 * Done intent emits Close.
 */
package registration

import app.data.EventRepository
import app.eventjoin.EventJoinedFragmentArgs
import app.eventjoin.EventJoinedState
import app.eventjoin.findListedEvent
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The screen after joining an event: it names the event, and Done closes it. */
class EventJoinedViewModel(private val eventRepository: EventRepository) :
    ViewModelBase<EventJoinedState, EventJoinedIntent, EventJoinedEffect>() {

    private val mutableState = MutableStateFlow(EventJoinedState())
    override val state: StateFlow<EventJoinedState> = mutableState.asStateFlow()

    /**
     * Until this succeeds the state stays the default EventJoinedState(). A failed lookup leaves
     * the state as it is and only emits the error effect.
     */
    suspend fun initialize(args: EventJoinedFragmentArgs) {
        eventRepository.findListedEvent(args.eventId)
            .onSuccess { event -> mutableState.value = EventJoinedState(event.name) }
            .onFailure { sendEffect(EventJoinedEffect.ShowError(it)) }
    }

    override suspend fun handleAction(action: EventJoinedIntent) {
        when (action) {
            EventJoinedIntent.Done -> sendEffect(EventJoinedEffect.Close)
        }
    }
}
