/*
 * Holds one named score with its score count and rank.
 */
package app.event3

data class EventScore (
    val name: String,
    val score: Double,
    val scoreCount: Int,
    val rank: Int
)
