/*
 * Identifies one user in follower or following lists by display name and user id.
 */
package app.community

data class Friend(
    val name: String,
    val userId: String)
