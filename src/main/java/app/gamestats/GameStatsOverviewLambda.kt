/*
 * Launches, in the fragment's lifecycleScope, the collector that sends the intent for one
 * selection, so the send runs in a coroutine that ends with the fragment's lifecycle. Kinds 0 to 2
 * cast the argument to Int and map that index to a setting. Any other kind casts it to
 * GameSession, and an argument of the wrong type makes the cast throw.
 */
package app.gamestats

import androidx.lifecycle.lifecycleScope
import app.dralatia.mappers.HoleCount
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.launch

// Selection callbacks of the stats overview; kind picks which selection is handled.
class GameStatsOverviewLambda(
    private val gameStatsOverviewFragment: GameStatsOverviewFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val index = p0 as Int
                // Index 0 gives ASSESSMENT_SCORE, and any other index gives PERFORMANCE_HANDICAP.
                val scoreMode = if (index == 0) PerformanceScoreType.ASSESSMENT_SCORE else PerformanceScoreType.PERFORMANCE_HANDICAP
                gameStatsOverviewFragment.lifecycleScope.launch(
                    block = ScoreModeCollector(gameStatsOverviewFragment, scoreMode)
                )
            }
            1 -> {
                val index = p0 as Int
                // The test is reversed from kind 0: index 0 gives PERFORMANCE_HANDICAP, and any
                // other index gives TARGETS_HIT.
                val targetsMode = if (index != 0) ScoreTypeDefaults.TARGETS_HIT else ScoreTypeDefaults.PERFORMANCE_HANDICAP
                gameStatsOverviewFragment.lifecycleScope.launch(
                    block = TargetsModeCollector(gameStatsOverviewFragment, targetsMode)
                )
            }
            2 -> {
                val index = p0 as Int
                // fromValue gets index + 1, so index 0 asks for 1, and no match falls back to
                // FULL_18.
                val holeFilter = HoleCount.fromValue(index + 1) ?: HoleCount.FULL_18
                gameStatsOverviewFragment.lifecycleScope.launch(
                    block = HoleFilterCollector(gameStatsOverviewFragment, holeFilter)
                )
            }
            else -> {
                val gameSession = p0 as GameSession
                gameStatsOverviewFragment.lifecycleScope.launch(
                    block = GameSessionSelectedCollector(gameStatsOverviewFragment, gameSession)
                )
            }
        }
    }
}
