/*
 * Builds a coroutine block that sends a refresh request to the given leaderboard fragment each
 * time it runs.
 */
package app.dialog

import com.dralatia.library.view.fragments.LeaderboardFragment
import kotlinx.coroutines.CoroutineScope
import leaderboard2.RequestRefresh

fun createRefreshBlock(fragment: LeaderboardFragment): suspend CoroutineScope.() -> Unit = {
    // Dispatch RequestRefresh
    fragment.sendIntent(RequestRefresh)
}
