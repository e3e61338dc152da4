/*
 * Coroutine body that forwards the fragment's overrideLocation navigation argument, which may be
 * null, to the fragment as a SetOverriddenLeaderboardLocation intent.
 */
package app.dialog

import com.dralatia.library.view.fragments.LeaderboardFragment
import kotlinx.coroutines.CoroutineScope
import leaderboard2.SetOverriddenLeaderboardLocation

class LeaderboardRangeJob(
  private val fragment: LeaderboardFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) : Unit  {
      fragment.sendIntent(SetOverriddenLeaderboardLocation(fragment.args.overrideLocation))
  }
}
