/*
 * Holds a distance as text together with an optional unit.
 */
package app.coroutine

data class Distance(
    val distance: String,
    val lengthUnit: DistanceUnit?,
) : DistanceText
