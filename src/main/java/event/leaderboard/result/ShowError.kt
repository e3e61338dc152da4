/*
 * A one-off effect carrying a load failure for the screen to show.
 */
package event.leaderboard.result

data class ShowError(val error: Throwable) : ResultEffect
