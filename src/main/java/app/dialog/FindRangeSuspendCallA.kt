/*
 * Sends the shared Cancellation instance, imported under the alias LeaderboardIntentO, so it sends
 * the same intent as FindRangeSuspendCallD.
 */
package app.dialog

import app.map.leaderboard.Cancellation as LeaderboardIntentO
import com.dralatia.library.view.fragments.FindRangeFragment

internal suspend fun FindRangeSuspendCallA(fragment: FindRangeFragment): Unit =
    fragment.sendIntent(LeaderboardIntentO.instance)
