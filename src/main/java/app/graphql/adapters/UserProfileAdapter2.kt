/*
 * Reads and writes UserProfileData, whose single userProfile field is a nullable object handed to
 * ProfileConnectionsAdapter.
 */
package app.graphql.adapters

import app.graphql.UserProfile
import app.graphql.UserProfileData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserProfileAdapter2 : Adapter<UserProfileData> {
  val RESPONSE_NAMES = listOf("userProfile")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileData {
    var userProfile: UserProfile? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This obj() call is unbuffered, so no in-memory copy of the nested object is made.
        // nullable() makes a JSON null, like an absent key, produce a null userProfile.
        0 -> userProfile = ProfileConnectionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    return UserProfileData(
        userProfile = userProfile
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileData) {
    writer.name("userProfile")
    // Writes userProfile as JSON null when it is null.
    ProfileConnectionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)
  }
}
