/*
 * Toggle action carrying the game id to configure, compared by value.
 */
package app.toggle

data class SetConfiguration(val gameId: String) : ToggleAction
