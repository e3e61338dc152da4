/*
 * Carries the display fields of an assignment with its items and activities.
 */
package app.stats

data class AssignmentUIData(
    val title: String,
    val description: String?,
    val items: List<Any>,
    val activities : ArrayList<Any>
)
