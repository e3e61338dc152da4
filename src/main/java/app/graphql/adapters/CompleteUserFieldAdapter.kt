/*
 * Reads and writes the CompleteUserData root object, whose single nullable completeUser field is
 * delegated to CompleteUserAdapter.
 */
package app.graphql.adapters

import app.graphql.CompleteUser
import app.graphql.CompleteUserData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CompleteUserFieldAdapter : Adapter<CompleteUserData> {
  val RESPONSE_NAMES = listOf("completeUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompleteUserData {
    var completeUser: CompleteUser? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) copies the nested object into memory so CompleteUserAdapter can rewind over
        // it, and nullable() turns a JSON null into a null completeUser instead of failing.
        0 -> completeUser = CompleteUserAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // If the completeUser key never appears, the field stays null rather than throwing.
    return CompleteUserData(
      completeUser = completeUser
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompleteUserData) {
    writer.name("completeUser")
    // A null value is written as JSON null under completeUser.
    CompleteUserAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.completeUser)
  }
}
