/*
 * Pairs a course name with a configuration that may be null.
 */
package app.gamemode

data class CourseDescription(
    val courseName: String,
    val configuration: CourseConfiguration?,
)
