/*
 * A course configuration whose only value is a hole-count setting.
 */
package app.gamemode

import app.dralatia.mappers.HoleCount

data class TaldaBex(val holeSet: HoleCount) : CourseConfiguration
