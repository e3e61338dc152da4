/*
 * Passes a new score type choice to the club detail screen inside an UpdateScoreTypeAction.
 */
package app.gamestats

import app.feature.stats.UpdateScoreTypeAction
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.fragments.stats.ClubDetailFragment

suspend fun ClubDetailFragment.selectScoreType(selection: ScoreTypeSelection) {
    sendIntent(UpdateScoreTypeAction(selection))
}
