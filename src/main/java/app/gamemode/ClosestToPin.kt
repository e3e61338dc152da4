/*
 * A closest-to-pin configuration: a hole number, a distance kept as text, and an optional unit.
 */
package app.gamemode

import units.DistanceUnit

data class ClosestToPin(val hole: Int, val distance: String, val unit: DistanceUnit?) :
    CourseConfiguration
