package app.leaderboard3

import app.event3.RangeEvent2
import java.util.ArrayList

/**
 * Leaderboard list of an event, split into the user's own categories and the other ones.
 */
data class LeaderboardList(
    val rangeEvent: RangeEvent2,
    val myCategories: ArrayList<LeaderboardCategoryState>,
    val otherCategories: ArrayList<LeaderboardCategoryState>,
) : UiState
