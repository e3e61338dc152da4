package graphql

import app.type.EvaluationType
import app.type.ShotStat

/** A shot requirement of an open-field game step: a shot statistic between the bounds given. */
data class ScoreRange(
    val evaluationType: EvaluationType?,
    val minValue: Double?,
    val maxValue: Double?,
    val shotStat: ShotStat?,
)
