/*
 * Pairs a GraphQL typename with a UserFragment. It gives value equality over both fields and a
 * toString that labels the result as User.
 */
package app.graphql

import app.event.UserFragment

/**
 * A user with its GraphQL typename and its [UserFragment].
 */
class UserWrapper(
    val typename: String,
    val userFragment: UserFragment
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserWrapper) return false

        if (typename != other.typename) return false
        if (userFragment != other.userFragment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Combines both field hashes with the usual multiplier 31, so objects that are equal under
        // equals get equal hashes.
        result = 31 * result + userFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "User(" +
            "__typename=$typename, " +
            "userFragment=$userFragment" +
            ")"
    }
}
