package app.eventjoin

import analytics2.registrationEvent
import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.data.EventRepository
import app.event.profile.eventPlayerProfile
import app.event3.RangeEvent2
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import registration.JoinEventEffect
import registration.JoinEventIntent
import registration.LoadingState

/**
 * The join form of an event. An event with terms can be joined once they are agreed to; one
 * without terms at once. The terms link opens a private event's terms page, a range event's own
 * terms as a link. Joining registers the user with the back end (EventRepository marks the
 * event joined) and then goes on to the joined screen; a failure is shown and the form stays.
 */
class JoinEventViewModel(private val eventRepository: EventRepository, private val userRepository: UserRepository, private val tracker: AnalyticsTracker) :
    ViewModelBase<JoinEventState, JoinEventIntent, JoinEventEffect>() {

    private val mutableState = MutableStateFlow(JoinEventState())
    override val state: StateFlow<JoinEventState> = mutableState.asStateFlow()
    private var eventId: String? = null
    private var listed: RangeEvent2? = null

    /** Loads the player's event profile and the event: whether it has terms, and whether a player (not the range) hosts it. */
    suspend fun initialize(args: JoinEventFragmentArgs) {
        eventId = args.eventId
        mutableState.update { it.copy(playerProfile = userRepository.userCache.eventPlayerProfile()) }
        eventRepository.findListedEvent(args.eventId)
            .onSuccess { event ->
                listed = event
                val hasTerms = !event.termsAndConditions.isNullOrBlank()
                mutableState.update {
                    it.copy(
                        showTermsAndConditions = hasTerms,
                        joinEnabled = !hasTerms || it.agreedCheckboxState == CheckboxState.Checked,
                        isPrivateEvent = event.hostUserId != null,
                        loadingState = LoadingState.Idle,
                    )
                }
            }
            .onFailure { error ->
                mutableState.update { it.copy(loadingState = LoadingState.Idle) }
                sendEffect(JoinEventEffect.ShowError(error))
            }
    }

    override suspend fun handleAction(action: JoinEventIntent) {
        when (action) {
            JoinEventIntent.CheckboxClicked -> mutableState.update {
                val agreed = it.agreedCheckboxState != CheckboxState.Checked
                it.copy(agreedCheckboxState = if (agreed) CheckboxState.Checked else CheckboxState.Unchecked,
                    joinEnabled = agreed || !it.showTermsAndConditions)
            }
            JoinEventIntent.JoinClicked -> join()
            JoinEventIntent.TermsAndConditionsClicked -> sendEffect(
                if (mutableState.value.isPrivateEvent) JoinEventEffect.GoToTermsAndConditions
                else JoinEventEffect.OpenLink(listed?.termsAndConditions ?: return)
            )
            is JoinEventIntent.AnonymousParticipantChanged -> mutableState.update { it.copy(anonymousParticipant = action.anonymous) }
            JoinEventIntent.BackClicked -> sendEffect(JoinEventEffect.Close)
        }
    }

    private suspend fun join() {
        val id = eventId ?: return
        if (!mutableState.value.joinEnabled) return
        mutableState.update { it.copy(loadingState = LoadingState.LoadingWithOverlay, joinEnabled = false) }
        val result = eventRepository.getParticipant(id)
        mutableState.update { it.copy(loadingState = LoadingState.Idle, joinEnabled = true) }
        result.onSuccess {
            listed?.let { tracker.track(it.registrationEvent(true)) }
            sendEffect(JoinEventEffect.GoToEventJoined(id))
        }
            .onFailure { sendEffect(JoinEventEffect.ShowError(it)) }
    }
}
