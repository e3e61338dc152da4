/*
 * Drives the assignment overview screen by merging the live assignment stream with a refresh flag
 * into one state flow and turning user intents into one-off events. Assignment updates are
 * de-duplicated, passed to an update handler, then grouped before OverviewStateCombiner joins them
 * with the refresh flag. Errors from the stream or from a manual refresh become ErrorState events
 * rather than state. Tracking events are sent before the matching navigation or info event.
 */
package app.coach

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.coroutines.AssignmentRepository
import app.grouping.AssignmentGroupsFlow
import app.mvi.Callback as ViewIntent
import app.shots.flow.ViewModelBase
import app.tagging.ProTaggedHolder
import app.tracking.CoachTrackingEvent
import app.coach.AssignmentsUnchanged as CallbackDispatcher
import app.wifi.RequestHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class AssignmentOverviewViewModel(
    userRepository: UserRepository,
    tagging: ProTaggedHolder,
    private val tracker: AnalyticsTracker,
    private val coachRepository: AssignmentRepository
) : ViewModelBase<AssignmentOverviewState, ViewIntent, OverviewEvent>() {

    /**
     * True only while refreshAssignments is running; it is one of the inputs to the combined
     * state.
     */
    private val isRefreshing: MutableStateFlow<Boolean>
    override val state: StateFlow<AssignmentOverviewState>

    init {
        isRefreshing = MutableStateFlow(false)
        val assignments = (tagging.value as AssignmentRepository).assignments
        // Repeated assignment lists judged equal by CallbackDispatcher are dropped before the
        // handler runs; a failure upstream is emitted once as an ErrorState event, and this flow
        // then ends.
        val intents = AssignmentGroupsFlow(
            assignments
                .distinctUntilChanged(CallbackDispatcher(6, tagging))
                .onEach(AssignmentsUpdateHandler(tagging, null)),
            2,
            tagging
        ).catch { this@AssignmentOverviewViewModel.emit(ErrorState(it)) }
        // Computed once at construction from whether the stored "anova_id" preference is present,
        // and used only in the initial state.
        val isCoachUser = userRepository.userCache.preferences.getString("anova_id", null) != null
        // Eager sharing starts collecting at once in viewModelScope, so until both sources have
        // emitted, readers see an empty list with no refresh in progress.
        state = combine(intents, isRefreshing, OverviewStateCombiner(0, userRepository, null))
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                AssignmentOverviewState(emptyList(), isCoachUser, false)
            )
    }

    override suspend fun handleAction(intent: ViewIntent) {
        // The intent is cast first, so any intent that is not an OverviewAction throws a
        // ClassCastException here.
        when (val action = intent as OverviewAction) {
            OverviewActions.Back -> emit(OverviewEvents.NavigateBack)
            OverviewActions.InfoTap -> {
                tracker.track(CoachTrackingEvent(1))
                emit(OverviewEvents.ShowInfo)
            }
            is AssignmentCardTap -> {
                tracker.track(CoachTrackingEvent(3))
                emit(GoToAssignmentDetails(action.assignmentId))
            }
            OverviewActions.Refresh -> refreshAssignments()
        }
    }

    /**
     * The refresh flag is set before the repository call and cleared afterwards, both on success
     * and on failure.
     */
    suspend fun refreshAssignments() {
        isRefreshing.emit(true)
        // runCatching also catches coroutine cancellation, so the result is passed to
        // RequestHelpers.throwIfCancelled before any error is reported.
        val th = runCatching { coachRepository.refresh() }
        RequestHelpers.throwIfCancelled(th)
        th.exceptionOrNull()?.let { emit(ErrorState(it)) }
        isRefreshing.emit(false)
    }
}
