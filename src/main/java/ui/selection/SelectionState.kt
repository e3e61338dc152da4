package ui.selection

/**
 * The state of one item in a single-choice list: not chosen, chosen, or marked with an error.
 */
enum class SelectionState { IDLE, SELECTED, ERROR }
