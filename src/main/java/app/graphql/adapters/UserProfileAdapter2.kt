package app.graphql.adapters

import app.graphql.UserProfile
import app.graphql.UserProfileData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object that has one field, "userProfile".
 * ProfileConnectionsAdapter maps its value.
 */
object UserProfileAdapter2 : a_2<UserProfileData> {
  val RESPONSE_NAMES = listOf("userProfile")

  override fun j(reader: d_2, customScalarAdapters: i): UserProfileData {
    // Stays null when "userProfile" is absent, because only branch 0 assigns it.
    var userProfile: UserProfile? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> userProfile = c_2.a(c_2.b(ProfileConnectionsAdapter, false)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return UserProfileData(
        userProfile = userProfile
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: UserProfileData) {
    writer.f0("userProfile")
    c_2.a(c_2.b(ProfileConnectionsAdapter, false)).n(writer, customScalarAdapters, value.userProfile)
  }
}
