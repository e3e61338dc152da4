/*
 * Query response data holding a nullable userProfile, printed as Data in toString.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class UserProfileData(
    val userProfile: UserProfile?
) : Query.Data {
    override fun toString(): String = "Data(userProfile=$userProfile)"
}
