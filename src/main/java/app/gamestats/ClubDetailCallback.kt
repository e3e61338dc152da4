/*
 * Routes a callback value to a club detail fragment according to mode. Mode 0 treats the value as
 * a ScoreTypeSelection and applies it through selectScoreType in a lifecycle-bound coroutine. Any
 * other mode treats it as a GameSummary and sends a GoToGameDetailsByRange intent carrying its
 * rangeName and gameId.
 */
package app.gamestats

import androidx.lifecycle.lifecycleScope
import app.feature.stats.GameSummary
import app.feature.stats.GoToGameDetailsByRange
import extensions.launchInLifecycleScope
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.fragments.stats.ClubDetailFragment
import kotlinx.coroutines.launch

class ClubDetailCallback(private val fragment: ClubDetailFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 ->{
                // A value of the wrong type throws ClassCastException before any coroutine starts.
                val selection = p1 as ScoreTypeSelection
                fragment.launchInLifecycleScope { fragment.selectScoreType(selection) }
            }
            else -> {
                val summary = p1 as GameSummary
                fragment.lifecycleScope.launch{
                    fragment.sendIntent(
                        GoToGameDetailsByRange(
                            summary.rangeName,
                            summary.gameId
                        )
                    )
                }
            }
        }
    }
}
