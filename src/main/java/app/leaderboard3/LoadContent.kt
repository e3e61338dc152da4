/*
 * Intent that asks for content to be loaded for one event id.
 */
package app.leaderboard3

data class LoadContent(
    val eventId: String
) : UiIntent
