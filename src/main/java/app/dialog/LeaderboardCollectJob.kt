/*
 * Coroutine body that sends the leaderboard fragment a SetTimePeriod2 intent carrying the stored
 * time period; the scope argument is not used.
 */
package app.dialog

import app.dralatia.mappers.TimePeriod
import com.dralatia.library.view.fragments.LeaderboardFragment
import kotlinx.coroutines.CoroutineScope
import leaderboard2.SetTimePeriod2

class LeaderboardCollectJob(
  private val fragment: LeaderboardFragment,
  private val timePeriod: TimePeriod,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) : Unit  {
      fragment.sendIntent(SetTimePeriod2(timePeriod))
  }
}
