/*
 * Holds game sessions plus the score type chosen for plotting them.
 */
package app.chart2

import app.dralatia.mappers.ScoreType
import com.dralatia.library.view.model.GameSession

data class GameLineChartInput(
    val gameSessions: List<GameSession>,
    val scoreType: ScoreType
)
