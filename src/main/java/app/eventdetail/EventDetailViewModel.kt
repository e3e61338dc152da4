/*
 * Drives the event detail screen: the eventId argument from saved state feeds an event loader, and
 * the resulting event state fans out into a range lookup and a distance lookup that are combined
 * into the UI state. All three state flows start eagerly in viewModelScope, so loading begins at
 * construction. User actions read the current event or range snapshot, track analytics and emit
 * one-off effects through submitAndNotify.
 */
package app.eventdetail

import account.PlayerCount
import app.account.UserRepository
import app.coroutine.EventDayFormatter
import analytics3.AnalyticsTracker
import android.content.pm.PackageManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import combine.StateCombiner
import kotlinx.coroutines.flow.combine
import app.course.UserClubRepository
import data.EventLoader
import app.data.EventRepository
import android.content.Context
import app.event3.EventStatus
import app.event3.RangeEvent2
import eventtracking.EventDetailTrackingEvent
import app.remoteconfig.FeatureFlagManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.Range
import app.mvi.Callback as ViewAction
import app.api.CustomSwitchViews
import share.ShareTextFormatter
import tracking.EventDeleted
import tracking.EventShared
import app.shots.flow.ViewModelBase

class EventDetailViewModel(
    val eventRepository: EventRepository,
    val rangeRepository: UserClubRepository,
    val session: UserRepository,
    val channelApi: CourseLookup,
    val userAdapter: EventDayFormatter,
    val mapsAppChecker: Context,
    val analyticsTracker: AnalyticsTracker,
    val eventService: CustomSwitchViews,
    val shareTextFormatter: ShareTextFormatter,
    val featureFlagManager: FeatureFlagManager,
    savedStateHandle: SavedStateHandle
) : ViewModelBase<EventDetailUiState, ViewAction, EventDetailsAction>() {

    /**
     * Null until the loader emits its first event; every action handler treats null as nothing
     * loaded yet.
     */
    val eventState: StateFlow<RangeEvent2?>
    /**
     * Stays null until the range lookup succeeds, and keeps its last value if a later lookup
     * fails, because catch ends the upstream flow.
     */
    val mapState: StateFlow<Range?>
    val uiState: StateFlow<EventDetailUiState>

    init {
        // A deep-link launch is passed to the loader and also turns on the ad visibility report at
        // the end of init.
        val hasDeepLink = savedStateHandle.contains("android-support-nav:controller:deepLinkIntent")
        // A missing or null eventId fails construction with IllegalArgumentException, so the
        // screen cannot exist without an event id.
        if (!savedStateHandle.contains("eventId")) {
            throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
        }
        val arg = savedStateHandle.get<String>("eventId")
            ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        // Eager sharing with a null initial value lets handlers read eventState.value
        // synchronously while loading continues; loader failures become ShowError effects.
        eventState = flow(EventLoader(hasDeepLink, eventRepository, arg))
            .catch(ErrorRecovery(0, this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // Kind 0 of the mapper fetches the range by the event's rangeId; getOrThrow turns a failed
        // result into an exception that the catch reports as ShowError.
        mapState = eventState.filterNotNull().transform<RangeEvent2, Range?> { EventDetailMapper(0, this as FlowCollector<Any?>, this@EventDetailViewModel).emit(it) }
            .catch(ErrorRecovery(1, this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // combine emits only after both sources have a value; mapState always has one, so the
        // first real state waits for the first event-and-distance pair and the placeholder below
        // is shown until then.
        uiState = combine(
            eventState.filterNotNull().transform<RangeEvent2, Any?> { EventDetailMapper(1, this, this@EventDetailViewModel).emit(it) },
            mapState,
            StateCombiner(4, this),
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            EventDetailUiState(
                null,
                EventSummary(EventTitle("", ""), null, null, null, null),
                null,
                null,
                null,
                emptyList(),
                null,
                null,
                false
            )
        )
        // Only deep-link launches report ad visibility, and the report runs once after the first
        // event arrives.
        if (hasDeepLink) {
            viewModelScope.launch(block = AdVisibilityUpdate(this))
        }
    }

    override val state: StateFlow<EventDetailUiState> get() = uiState

    override suspend fun handleAction(action: ViewAction) {
        // Every action passed here must be an EventDetailAction; the cast fails for any other
        // type.
        when (action as EventDetailAction) {
            BackClicked -> submitAndNotify(NavigateBack)
            PlayClicked -> {
                // Play needs exactly the required number of players; with any other count the
                // player prompt is shown and the event is not checked.
                if (session.getPlayers().size != PlayerCount.REQUIRED.value()) {
                    submitAndNotify(ShowPlayersRequired)
                } else {
                    val event = eventState.value
                    if (event != null) {
                        analyticsTracker.track(EventDetailTrackingEvent(13))
                        submitAndNotify(NavigateToPlay(event.id))
                    }
                }
            }
            LeaderboardClicked -> {
                val event = eventState.value
                if (event != null) {
                    val effect = NavigateToLeaderboard(event.id)
                    analyticsTracker.track(EventDetailTrackingEvent(6))
                    submitAndNotify(effect)
                }
            }
            LeaveConfirmed -> leaveEvent()
            StatusClicked -> {
                // With no event loaded, the info shown and tracked is for UPCOMING.
                val status = eventState.value?.status ?: EventStatus.UPCOMING
                // The second status from the end is tracked separately from all others.
                val trackingEvent = when (status.ordinal) {
                    // Ordinal 2 maps to tracking code 10 and ordinals 0, 1 and 3 to code 9; any
                    // higher ordinal throws.
                    0, 1, 3 -> EventDetailTrackingEvent(9)
                    2 -> EventDetailTrackingEvent(10)
                    else -> throw NoWhenBranchMatchedException()
                }
                analyticsTracker.track(trackingEvent)
                submitAndNotify(ShowStatusInfo(status))
            }
            EditClicked -> {
                val event = eventState.value
                if (event != null) {
                    val effect = NavigateToEdit(event.id)
                    analyticsTracker.track(EventDetailTrackingEvent(8))
                    submitAndNotify(effect)
                }
            }
            LinkClicked -> {
                eventState.value?.link?.let { submitAndNotify(OpenLink(it)) }
            }
            DirectionsClicked -> {
                // Nothing happens until the range has loaded, since the name and coordinates come
                // from it.
                val range = mapState.value
                if (range != null) {
                    // Installation is tested by looking up the maps app package;
                    // NameNotFoundException means it is absent, and MapsAppMissing is emitted
                    // instead of OpenMaps.
                    val installed = try {
                        mapsAppChecker.packageManager.getPackageInfo("com.google.android.apps.maps", 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    val effect = if (installed) {
                        OpenMaps(range.name, LatLng(range.latitude, range.longitude))
                    } else {
                        MapsAppMissing
                    }
                    submitAndNotify(effect)
                }
            }
            DeleteClicked -> submitAndNotify(ShowDeleteConfirmation)
            LeaveClicked -> submitAndNotify(ShowLeaveConfirmation)
            DeleteConfirmed -> deleteEvent()
            is ShareClicked -> {
                val event = eventState.value
                if (event != null) {
                    val text = shareTextFormatter.format(event)
                    analyticsTracker.track(EventShared)
                    submitAndNotify(ShareEvent(text))
                }
            }
            ParticipantsClicked -> {
                val event = eventState.value
                // All three checks must pass: a loaded event, the feature flag and a player count
                // from 1 to 100 inclusive, so 0 or 101 players does nothing.
                if (event != null &&
                    featureFlagManager.isEnabled("create_private_event_participant_list_enabled") &&
                    event.numberOfPlayers in 1..100
                ) {
                    submitAndNotify(NavigateToParticipants(event.id))
                }
            }
        }
    }

    /**
     * Shows loading, deletes, tracks, confirms and navigates back in that order; any Exception
     * from these steps skips the rest and emits ShowError. If no event is loaded, the repository
     * call is skipped while the later steps still run.
     */
    suspend fun deleteEvent() {
        try {
            submitAndNotify(ShowLoading())
            eventState.value?.id?.let { eventRepository.deleteEvent(it) }
            analyticsTracker.track(EventDeleted)
            submitAndNotify(ShowDeleted)
            // Leaves the confirmation visible briefly before closing the screen.
            delay(1000L)
            submitAndNotify(NavigateBack)
        } catch (e: Exception) {
            submitAndNotify(ShowError(e))
        }
    }

    /**
     * Does nothing without a loaded event; the repository returns a Result, so failure arrives as
     * its exception rather than being thrown, and the screen closes only on success.
     */
    suspend fun leaveEvent() {
        val event = eventState.value ?: return
        val result = eventRepository.leaveEvent(event.id)
        val error = result.exceptionOrNull()
        if (error == null) {
            submitAndNotify(NavigateBack)
        } else {
            submitAndNotify(ShowError(error))
        }
    }
}
