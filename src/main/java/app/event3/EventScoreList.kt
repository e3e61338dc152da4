/*
 * Pairs a list of possibly null scores with an optional user score.
 */
package app.event3

import java.util.ArrayList

data class EventScoreList (
    val eventScores: ArrayList<EventScore?>,
    val userScore: EventScore?
)
