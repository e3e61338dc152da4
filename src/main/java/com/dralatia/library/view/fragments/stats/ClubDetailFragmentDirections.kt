/*
 * Builds the club details page's two navigation targets as NavDirections; each factory passes its
 * arguments unchanged to its action class, and the private constructor leaves the companion's
 * functions as the only way in.
 */
package com.dralatia.library.view.fragments.stats

import androidx.navigation.NavDirections
import app.gamestats.ActionAllClubsToScoreTypeSelector
import app.gamestats.ActionClubDetailToNavGameDetails
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club

/** The club's details' ways out, in Safe Args' form: a session's details and the score type selector. */
class ClubDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Every argument goes to ActionClubDetailToNavGameDetails in the same order, and a null
         * club is passed on as it is.
         */
        fun actionClubDetailToNavGameDetails(
            title: String, gameModeId: Int, rangeName: String, gameId: String, club: Club?, allowEdit: Boolean,
            assessmentCategory: AssessmentCategory
        ): NavDirections = ActionClubDetailToNavGameDetails(title, gameModeId, rangeName, gameId, club, allowEdit, assessmentCategory)

        fun actionAllClubsToScoreTypeSelector(scoreType: ScoreTypeSelection, clubId: String): NavDirections =
            ActionAllClubsToScoreTypeSelector(scoreType, clubId)
    }
}
