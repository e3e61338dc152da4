package app.graphql

import m4.r_2

/**
 * Nullable, so a response without userProfile still maps.
 */
data class UserProfileData(
    val userProfile: UserProfile?
) : r_2 {
    override fun toString(): String = "Data(userProfile=$userProfile)"
}
