package participantlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.EventRepository
import app.eventjoin.ShowErrorEvent
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The participants of the event named by the screen's "eventId" argument, loaded from the back end
 * once the view model is made. The screen sends no intents; a failed load is shown as an error.
 */
class EventParticipantListViewModel(
    savedStateHandle: SavedStateHandle,
    private val eventRepository: EventRepository,
) : ViewModelBase<EventParticipantListState, Any, ShowErrorEvent>() {

    private val eventId: String = checkNotNull(savedStateHandle["eventId"])
    private val mutableState = MutableStateFlow(EventParticipantListState())
    override val state: StateFlow<EventParticipantListState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch { loadParticipants() }
    }

    suspend fun loadParticipants() {
        eventRepository.getParticipants(eventId)
            .onSuccess { mutableState.value = EventParticipantListState(loading = false, participants = it) }
            .onFailure {
                mutableState.value = EventParticipantListState(loading = false)
                sendEffect(ShowErrorEvent(it))
            }
    }

    override suspend fun handleAction(action: Any) = Unit
}
