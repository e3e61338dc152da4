package units

/**
 * A unit of length. [factor] is its length in metres, so a length in metres comes to
 * metres x MetricUnit.factor() / unit.factor() in the unit.
 */
abstract class DistanceUnit(private val metres: Float) {
    fun factor(): Float = metres
}

/** Metres. */
object MetricUnit : DistanceUnit(1f)

/** Yards. */
object YardsUnit : DistanceUnit(0.9144f)
