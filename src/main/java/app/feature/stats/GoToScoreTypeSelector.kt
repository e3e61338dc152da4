package app.feature.stats

import app.mvi.UiEffect

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/**
 * UI Effect used to navigate to the score type selector.
 */
data class GoToScoreTypeSelector(
    val scoreType: ScoreTypeSelection,
    val clubId: String
) : UiEffect
