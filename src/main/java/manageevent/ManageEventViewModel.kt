/*
 * Holds one event's registration state for the screen. load records the event id and the listed
 * event, then derives isRegistered and canUnregister from them. handleAction turns the screen's
 * intents into effects, and only the unregister confirmation calls the back end. The stored id and
 * listed event are shared between load and the later actions, so load must run first. Before it
 * runs, the unregister and terms intents do nothing and a confirmation returns at once.
 */
package manageevent

import analytics2.registrationEvent
import analytics3.AnalyticsTracker
import app.data.EventRepository
import app.event3.RangeEvent2
import app.event3.EventStatus
import app.eventjoin.findListedEvent
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The player's registration for an event: it can be cancelled (after a confirmation) while the
 * event hasn't ended, which unregisters the player with the back end and leaves the screen; the
 * event's terms open as a link.
 */
class ManageEventViewModel(private val eventRepository: EventRepository, private val tracker: AnalyticsTracker) :
    ViewModelBase<ManageEventViewState, ManageEventIntent, ManageEventEffect>() {

    private val mutableState = MutableStateFlow(ManageEventViewState())
    override val state: StateFlow<ManageEventViewState> = mutableState.asStateFlow()
    private var eventId: String? = null
    private var listed: RangeEvent2? = null

    /** Loads the event from the lists the details page was reached from. */
    suspend fun load(eventId: String) {
        this.eventId = eventId
        eventRepository.findListedEvent(eventId)
            .onSuccess { event ->
                listed = event
                val registered = event.userJoined != null
                mutableState.update {
                    // A registered player of an ended or cancelled event can't leave it: with
                    // userJoined set and status ENDED, isRegistered is true and canUnregister is
                    // false.
                    it.copy(isRegistered = registered, canUnregister = registered && event.status != EventStatus.ENDED && event.status != EventStatus.CANCELED,
                        errorType = ManageEventErrorType.NONE)
                }
            }
            .onFailure { mutableState.update { it.copy(errorType = ManageEventErrorType.ERROR) } }
    }

    override suspend fun handleAction(action: ManageEventIntent) {
        when (action) {
            // The dialog is offered only while canUnregister holds, so it never shows before a
            // successful load.
            ManageEventIntent.OnUnregister -> if (mutableState.value.canUnregister) sendEffect(ManageEventEffect.ShowUnregisterDialog)
            ManageEventIntent.OnTermsClicked -> listed?.termsAndConditions?.let { sendEffect(OpenUrlEffect(it)) }
            ManageEventIntent.OnInfoClicked -> sendEffect(ManageEventEffect.ShowEventRegistrationInfo)
            ManageEventIntent.OnUnregisterConfirmClicked -> unregister()
        }
    }

    private suspend fun unregister() {
        val id = eventId ?: return
        // The overlay goes back to NONE before the result is inspected, so both success and
        // failure end with no overlay.
        mutableState.update { it.copy(errorType = ManageEventErrorType.LOADING) }
        val result = eventRepository.removeParticipant(id)
        mutableState.update { it.copy(errorType = ManageEventErrorType.NONE) }
        result.onSuccess {
            // Tracking needs the listed event, but NavigateUp is sent either way.
            listed?.let { tracker.track(it.registrationEvent(false)) }
            sendEffect(ManageEventEffect.NavigateUp)
        }
            .onFailure { sendEffect(ErrorEffect(it)) }
    }
}
