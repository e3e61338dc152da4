/*
 * Display state for one selectable item: its text plus its selection flag.
 */
package app.ui.sections

data class SelectorItemData(
    val title: String,
    val description: String,
    val isSelected: Boolean
)
