/*
 * Builds a coroutine block that sends a scoreboard request for the given section object. The host
 * check runs only when the block runs, and a detached fragment yields false.
 */
package app.dialog

import app.leaderboard.SectionAdapterObject
import com.dralatia.library.view.activities.LeaderboardActivity
import com.dralatia.library.view.fragments.LeaderboardFragment
import kotlinx.coroutines.CoroutineScope
import leaderboard2.RequestGoToScoreboard

fun createActivityCheckBlock(
        fragment: LeaderboardFragment,
        oldObject: SectionAdapterObject
): suspend CoroutineScope.() -> Unit = {
    // Dispatch RequestGoToScoreboard, telling whether the fragment is hosted by LeaderboardActivity
    fragment.sendIntent(RequestGoToScoreboard(oldObject, fragment.activity is LeaderboardActivity))
}
