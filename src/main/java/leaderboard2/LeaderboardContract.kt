package leaderboard2

import app.course.TournamentCourseLoader
import app.leaderboard.SectionAdapterObject
import app.score.GameStat
import kotlinx.coroutines.flow.MutableStateFlow
import app.model.LeaderboardLocation
import org.threeten.bp.ZonedDateTime

/**
 * The leaderboard screen's intents and effects under the names its view model and jobs give them:
 * a refresh ([RequestRefresh], which LeaderboardRefresh sends), the location selector, the info
 * button; SetTimePeriod2 / SetLeaderboardTimePeriod (LeaderboardCollectJob,
 * LeaderboardCallbackDispatcher) are [SetTimePeriod].
 */
object ViewEvent {
    object Refresh : LeaderboardEvent
    object LocationClicked : LeaderboardEvent
    object InfoClicked : LeaderboardEvent
}

typealias RequestRefresh = ViewEvent.Refresh
typealias SetTimePeriod2 = SetTimePeriod
typealias SetLeaderboardTimePeriod = SetTimePeriod

/** The range's answers the page shows: its long-drive leaderboard is off (a dialog), or the rangefinder. */
sealed interface RangeEffect : LeaderboardAction {
    object NotAvailable : RangeEffect
    object Navigate : RangeEffect
}

object ViewEffect {
    /** The range has turned its long-drive leaderboard off. */
    val LongDriveUnavailable = RangeEffect.NotAvailable

    object ShowInfo : LeaderboardAction
}

/** The location the game-mode leaderboards load for, under the name the decompiled jobs publish it. */
internal val LeaderboardViewModel.clubMenuBinder: MutableStateFlow<LeaderboardLocation?>
    get() = rangeLocationFlow

/** [LeaderboardViewModel.sendEffect] under the name combineLeaderboards calls it. */
internal suspend fun LeaderboardViewModel.sendAction(action: LeaderboardAction) = sendEffect(action)

/** The tournaments' challenges, under the name ChallengeListLoader calls the load. */
internal suspend fun TournamentCourseLoader.execute() = load()

/**
 * Where an item stands in the merged list: first by [orderOf] (challenges, then the assessment, then
 * the other game modes), then the mode the player played last first ([groupItems] are the
 * player's game stats); a mode never played goes after those played.
 */
@Suppress("UNCHECKED_CAST")
internal fun LeaderboardViewModel.itemPosition(
    item: Any,
    orderOf: (SectionAdapterObject) -> Int,
    groupItems: List<Any>,
): ItemPosition {
    val entry = item as SectionAdapterObject
    return ItemPosition(orderOf(entry), findRange(entry, groupItems as List<GameStat>))
}

internal data class ItemPosition(val order: Int, val lastPlayed: ZonedDateTime?) : Comparable<ItemPosition> {
    override fun compareTo(other: ItemPosition): Int = when {
        order != other.order -> order.compareTo(other.order)
        lastPlayed == other.lastPlayed -> 0
        lastPlayed == null -> 1
        other.lastPlayed == null -> -1
        else -> other.lastPlayed.compareTo(lastPlayed)
    }
}

/**
 * What a page opened from the leaderboard hands back with RESULT_OK: the scoreboard's changed data or
 * the location selector's new location; both reload the leaderboards from the stored location.
 */
enum class LeaderboardResult : LeaderboardEvent { UPDATE, LOCATION }

/** The location selector's failure, which its page shows as an error dialog (LocationSelectorCallback's case 3). */
typealias LeaderboardErrorState = Throwable
