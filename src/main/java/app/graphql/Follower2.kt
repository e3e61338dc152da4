/*
 * Holds an id and a non-null profile name; toString labels it Follower, without the 2.
 */
package app.graphql

data class Follower2(
    val id: String,
    val profileName: String
) {
    override fun toString(): String = "Follower(id=$id, profileName=$profileName)"
}
