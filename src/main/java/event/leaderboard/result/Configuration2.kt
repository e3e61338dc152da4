/*
 * Holds the event and category pair that starts one leaderboard load.
 */
package event.leaderboard.result

data class Configuration2(val eventId: String, val categoryId: String) {
    override fun toString(): String = "Configuration(eventId=$eventId, categoryId=$categoryId)"
}
