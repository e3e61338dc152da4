package app.feature.scoretype

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/**
 * List item for score type selection.
 */
internal data class ScoreTypeListItem(
    val scoreType: ScoreTypeSelection,
    val selected: Boolean
)
