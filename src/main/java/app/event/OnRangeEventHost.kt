/*
 * Holds a range host's id and name, stored in Host.onRangeEventHost.
 */
package app.event

data class OnRangeEventHost(
    val rangeId: String,
    val name: String
)
