/*
 * Observes one assignment row by its id and exposes it as screen state, and turns screen events
 * into one-off effects. The id from the saved state feeds a Room query on the assignments table.
 * Its flow passes through a mapping wrapper built with the shared mappers, then a wrapper bound to
 * this view model, and is held as a StateFlow. Events arrive through handleAction; some are
 * tracked first, and each leads to exactly one effect.
 */
package app.assignment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.mvi.Callback as UiEffect
import app.common.MultiTypeHolder
import app.coroutines.AssignmentRepository
import app.activity.ActivityDatabase as AssignmentDao
import app.activity.ActivityQueryCallable as AssignmentQueryCallable
import androidx.room.CoroutinesRoom
import app.shots.flow.ViewModelBase
import app.flow.TransformedFlow
import androidx.room.RoomSQLiteQuery
import app.tracking.TrackingEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AssignmentDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: UserRepository,
    allMappers: MultiTypeHolder,
    val tracker: AnalyticsTracker,
) : ViewModelBase<AssignmentDetailsState, UiEffect, ScreenAction>() {

    /**
     * Declared without an initializer, so the init block must assign it on every path that does
     * not throw.
     */
    override val state: StateFlow<AssignmentDetailsState>

    init {
        // A missing key and a key present with a null value fail with different messages. Both
        // throw during construction, so the view model never exists without an id.
        if (!savedStateHandle.contains("assignmentId")) {
            throw IllegalArgumentException("Required argument \"assignmentId\" is missing and does not have an android:defaultValue")
        }
        val assignmentId = savedStateHandle.get<String>("assignmentId")
            ?: throw IllegalArgumentException("Argument \"assignmentId\" is marked as non-null but was passed a null value")
        // Both casts run at construction. A holder whose primary is not an AssignmentRepository,
        // or whose data holder is not the DAO, fails here with a ClassCastException.
        val assignmentRepository = allMappers.primary as AssignmentRepository
        val dao = assignmentRepository.dataHolder as AssignmentDao
        // The assignment row is observed directly on the assignments table.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM assignments WHERE id = ?", 1)
        // Index 1 binds the query's only placeholder, matching the argument count of 1 passed to
        // acquire.
        query.bindString(1, assignmentId)
        // Room re-runs the query whenever this table is invalidated, so later writes to the
        // assignment emit fresh results through the chain below.
        val tableNames = arrayOf("assignments")
        val callable = AssignmentQueryCallable(dao, query, 0)
        val queryFlow = CoroutinesRoom.createFlow(dao.database, false, tableNames, callable)
        val transformed = TransformedFlow(queryFlow, 1)
        // Kind 1 collects the TransformedFlow through a FlowDispatcher built with the mappers;
        // kind 0 below then wraps this wrapper with the view model itself.
        val mapped = SuspendCallWrapper(transformed, 1, allMappers)
        // Eagerly starts collecting in viewModelScope at construction rather than at the first
        // subscriber. Until the first result arrives, subscribers see a null assignment with units
        // read once from the repository.
        state = SuspendCallWrapper(mapped, 0, this).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AssignmentDetailsState(
                assignment = null,
                distanceType = repository.getDistanceType(),
                speedType = repository.getSpeedUnit(),
            ),
        )
    }

    /**
     * The argument is cast to AssignmentDetailsEvent, so any other Callback type throws here. Open
     * map and Practice again are tracked before their effect is sent; Back sends its effect
     * without tracking.
     */
    override suspend fun handleAction(uiEffect: UiEffect) {
        return when (uiEffect as AssignmentDetailsEvent) {
            AssignmentDetailsEvent.BackClicked -> sendEffect(AssignmentDetailsEffect.NavigateBack)
            AssignmentDetailsEvent.OpenMapClicked -> {
                tracker.track(TrackingEvent(2))
                sendEffect(AssignmentDetailsEffect.OpenMap)
            }
            AssignmentDetailsEvent.PracticeAgainClicked -> {
                tracker.track(TrackingEvent(0))
                sendEffect(AssignmentDetailsEffect.PracticeAgain)
            }
        }
    }
}
