/*
 * Converts an object with required string fields id and profileName into Following2 and back.
 */
package app.graphql.adapters

import app.graphql.Following2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileIdNameAdapter : Adapter<Following2> {
  val RESPONSE_NAMES = listOf("id", "profileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Following2 {
    var id: String? = null
    var profileName: String? = null

    while (true) {
      // Fields may arrive in any order: for {"profileName":"x","id":"7"} selectName yields 1, then
      // 0, filling both variables before the loop ends.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profileName = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // If either field is missing, the !! throws NullPointerException here.
    return Following2(
        id = id!!,
        profileName = profileName!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Following2) {
    // Output order is always id, then profileName, whatever order the input used.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("profileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileName)

  }
}
