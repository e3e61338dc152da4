/*
 * Holds an id and a non-null profile name; toString labels it Following, without the 2.
 */
package app.graphql

data class Following2(
    val id: String,
    val profileName: String
) {
    override fun toString(): String = "Following(id=$id, profileName=$profileName)"
}
