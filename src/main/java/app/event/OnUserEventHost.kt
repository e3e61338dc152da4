/*
 * Holds a user host's id and name, stored in Host.onUserEventHost.
 */
package app.event

data class OnUserEventHost(
    val userId: String,
    val name: String
)
