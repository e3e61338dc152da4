/*
 * Holds a title string and a description string as one item.
 */
package app.golf.ui

data class DropdownItem(
    val title: String,
    val description: String,
)
