/*
 * Wraps a Throwable as a UiEffect so a failure reaches the UI.
 */
package app.leaderboard3

data class Error(
    val error: Throwable,
) : UiEffect
