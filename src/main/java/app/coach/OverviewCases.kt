package app.coach

import activity.ActivityModel
import activity.ActivityStatus
import android.content.SharedPreferences
import app.account.UserRepository
import app.config.sync.UserPrefs
import app.assignment3.Assignment
import app.shots.flow.ViewModelBase
import app.tagging.ProTaggedHolder
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.throwIfCancelled

/*
 * The assignment overview's cases of the R8-merged classes (CallbackDispatcher 6, the update lambda
 * around CollectNamesContinuation, StateBuilder 0, ErrorRouter's overview case), taken in place, and
 * the names its view model reads them under.
 */

/** A section of the overview: its assignments. */
typealias AssignmentGroupUiState = Pair<ActivityStatus, List<ActivityModel>>

/** What the overview's user does: leave, open the coach's information, refresh the assignments. */
object OverviewActions {
    data object Back : OverviewAction
    data object InfoTap : OverviewAction
    data object Refresh : OverviewAction
}

/** What the overview's view model asks of its screen: leave it, show the coach's information. */
object OverviewEvents {
    data object NavigateBack : OverviewEvent
    data object ShowInfo : OverviewEvent
}

/**
 * Whether the assignments the table holds now are the ones the overview shows already: equal apart
 * from the viewed stamp, which the overview itself writes when they arrive (AssignmentsUpdateHandler),
 * so that stamping them doesn't list them again.
 */
class AssignmentsUnchanged(private val kind: Int, private val holder: ProTaggedHolder) :
    (List<Assignment>, List<Assignment>) -> Boolean {
    override fun invoke(old: List<Assignment>, new: List<Assignment>): Boolean =
        old.map { it.copy(lastViewed = null) } == new.map { it.copy(lastViewed = null) }
}

/** The overview marks the assignments it shows as viewed, here and on the back end. */
@Suppress("FunctionName")
fun AssignmentsUpdateHandler(holder: ProTaggedHolder, continuation: Any?): suspend (List<Assignment>) -> Unit =
    { CollectNamesContinuation(holder).invoke(it) }

/** The name the back end marks an assignment viewed by (MarkAssignmentsAsViewed): its id. */
val Assignment.name: String
    get() = id

/**
 * The overview's state from its sections and whether it refreshes; the user counts as a coach
 * while an anova_id is stored.
 */
@Suppress("FunctionName")
fun OverviewStateCombiner(
    kind: Int,
    userRepository: UserRepository,
    continuation: Any?,
): suspend (List<AssignmentGroupUiState>, Boolean) -> AssignmentOverviewState = { items, refreshing ->
    val isCoachUser = userRepository.userCache.preferences.getString("anova_id", null) != null
    AssignmentOverviewState(items, isCoachUser, refreshing)
}

/** The user's stored settings, under the name the overview reads them (as the settings page does). */
internal val UserPrefs.preferences: SharedPreferences
    get() = prefs

/** RequestHelpers' cancellation check in the form the overview calls it. */
fun RequestHelpers.Companion.throwIfCancelled(result: Result<*>) = result.throwIfCancelled()

/** The view model's effect, under the name the overview emits it. */
suspend fun <E> ViewModelBase<*, *, E>.emit(effect: E) = sendEffect(effect)
