/*
 * Coroutine body that passes one stored LeaderboardEvent to the leaderboard fragment's sendIntent;
 * the coroutine scope parameter is ignored.
 */
package app.dialog

import com.dralatia.library.view.fragments.LeaderboardFragment
import kotlinx.coroutines.CoroutineScope
import leaderboard2.LeaderboardEvent

class LeaderboardStateJob(
  private val fragment: LeaderboardFragment,
  private val event: LeaderboardEvent,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) : Unit  {
      fragment.sendIntent(event)
  }
}
