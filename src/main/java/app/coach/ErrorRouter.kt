/*
 * Maps each screen's view model to the error event type that screen expects, so shared failure
 * handling can report through one name. Every overload wraps the throwable in that screen's own
 * event class and emits it on the given receiver. Several screens use an event named ShowError, so
 * those are imported under distinct aliases to keep the overloads apart. Kotlin chooses the
 * overload at compile time from the declared type of the receiver, not from its runtime class.
 */
package app.coach

import app.auth.CoachViewModel
import app.auth.ShowError as AuthShowError
import app.course.CourseApproachViewModel
import app.course.ShowErrorAction
import app.dashboard.DashboardViewModel
import app.dashboard.InitialFetchError
import app.velredex.EventSetupViewModel
import app.velredex.ShowError as EventSetupShowError
import app.eventjoin.EventJoinViewModel
import app.eventjoin.JoinEventViewModel
import app.eventjoin.ShowError as EventJoinShowError
import app.eventjoin.ShowErrorEvent
import app.eventlist.EventListError
import app.eventlist.EventListViewModel
import app.leaderboard3.ErrorState as LeaderboardErrorState
import app.leaderboard3.LeaderboardViewModel
import app.profile3.ShowErrorDialogAction
import app.profile3.StatsViewModel
import app.target.ErrorEvent
import app.target.ErrorTarget
import app.ui.fragment.HoleSelectorViewModel
import app.ui.fragment.ShowError as HoleShowError
import event.leaderboard.result.EventLeaderboardViewModel
import event.leaderboard.result.ShowError as LeaderboardResultShowError

/** Emits each screen's error event when one of its flows fails. */
object ErrorRouter {

    /**
     * Same ErrorState event that AssignmentOverviewViewModel emits itself when its stream or a
     * refresh fails.
     */
    suspend fun emitError(receiver: AssignmentOverviewViewModel, th: Throwable) {
        receiver.emit(ErrorState(th))
    }

    suspend fun emitError(receiver: CourseApproachViewModel, th: Throwable) {
        receiver.emit(ShowErrorAction(th))
    }

    suspend fun emitError(receiver: CoachViewModel, th: Throwable) {
        receiver.emit(AuthShowError(th))
    }

    suspend fun emitError(receiver: DashboardViewModel, th: Throwable) {
        receiver.emit(InitialFetchError(th))
    }

    suspend fun emitError(receiver: EventSetupViewModel, th: Throwable) {
        receiver.emit(EventSetupShowError(th))
    }

    suspend fun emitError(receiver: HoleSelectorViewModel, th: Throwable) {
        receiver.emit(HoleShowError(th))
    }

    suspend fun emitError(receiver: LeaderboardViewModel, th: Throwable) {
        receiver.emit(LeaderboardErrorState(th))
    }

    suspend fun emitError(receiver: EventLeaderboardViewModel, th: Throwable) {
        receiver.emit(LeaderboardResultShowError(th))
    }

    suspend fun emitError(receiver: EventListViewModel, th: Throwable) {
        receiver.emit(EventListError(th))
    }

    suspend fun emitError(receiver: StatsViewModel, th: Throwable) {
        receiver.emit(ShowErrorDialogAction(th))
    }

    suspend fun emitError(receiver: JoinEventViewModel, th: Throwable) {
        receiver.emit(ShowErrorEvent(th))
    }

    suspend fun emitError(receiver: EventJoinViewModel, th: Throwable) {
        receiver.emit(EventJoinShowError(th))
    }

    /**
     * General case for any receiver typed as ErrorTarget, which always gets a plain ErrorEvent.
     */
    suspend fun emitError(receiver: ErrorTarget, th: Throwable) {
        receiver.emit(ErrorEvent(th))
    }
}
