/*
 * One entry of markViewed, holding the id of an assignment the server returned.
 */
package app.graphql

data class MarkViewed(
    val id: String
)
