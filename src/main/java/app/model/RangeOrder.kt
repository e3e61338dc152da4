package app.model

/**
 * The order of a country's ranges (SwitchFunction's case 17, taken in place): by distance when
 * both distances are positive, e.g. 2 before 5; otherwise by name, ignoring case.
 */
object RangeOrder : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        val range1 = a as Range
        val range2 = b as Range
        return when {
            range1.distance > 0 && range2.distance > 0 -> range1.distance.compareTo(range2.distance)
            else -> range1.name.compareTo(range2.name, ignoreCase = true)
        }
    }
}
