/*
 * Holds a points value as text, as a DistanceText case.
 */
package app.coroutine

data class Points(
    val points: String,
) : DistanceText
