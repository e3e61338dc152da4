/*
 * Pairs a typename with UserFragment data, printed as User(__typename=..., userFragment=...).
 */
package app.graphql

import app.event.UserFragment

data class UserWithFragment(
    val typename: String,
    val userFragment: UserFragment,
) {
    override fun toString(): String = "User(__typename=$typename, userFragment=$userFragment)"
}
