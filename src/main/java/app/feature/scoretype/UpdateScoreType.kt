package app.feature.scoretype

import app.mvi.UiEffect
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/**
 * Effect dispatched when a score type is selected.
 */
data class UpdateScoreType(val scoreType: ScoreTypeSelection) : UiEffect
