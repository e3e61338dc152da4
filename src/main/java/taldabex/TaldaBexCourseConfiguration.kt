/*
 * One course row for the selector: identity, selection flag, text and tees.
 */
package taldabex

data class TaldaBexCourseConfiguration(
    val id: String,
    val isSelected: Boolean,
    val title: String,
    val location: String,
    val tees: ArrayList<TeeData>
)
