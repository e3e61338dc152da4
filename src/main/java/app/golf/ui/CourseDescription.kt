/*
 * Holds a course's par, hole count type and tee together.
 */
package app.golf.ui

import app.dralatia.mappers.HoleCount
import app.model.VirtualTeeEntity

data class CourseDescription(
    val par: Int,
    val holeType: HoleCount,
    val tee: VirtualTeeEntity,
)
