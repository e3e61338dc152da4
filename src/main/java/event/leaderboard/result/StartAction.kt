/*
 * Sends OnStart, which the view model answers only with StartEffect.
 */
package event.leaderboard.result

import com.dralatia.library.event.leaderboard.result.EventLeaderboardResultFragment

private suspend fun EventLeaderboardResultFragment.startAction() {
    shot(OnStart)
}
