/*
 * Immutable view state pairing the chosen score type with a possibly null club and its stats.
 */
package app.feature.stats

import app.mvi.ViewState
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club

data class ClubDetailState(
    val scoreType: ScoreTypeSelection,
    val club: Club?,
    val stats: ClubStats
) : ViewState
