/*
 * One tee option: id, selection flag, color string the UI parses, and display name.
 */
package taldabex

data class TeeData(
    val id: String,
    val isSelected: Boolean,
    val color: String,
    val name: String,
)
