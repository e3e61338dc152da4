/*
 * Converts an Ongoing to and from the fields of a JSON object that holds one string "id". It
 * neither opens nor closes the object; RangeEventsAdapter leaves that to obj().
 */
package app.event

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeIdAdapter : Adapter<Ongoing> {
  val RESPONSE_NAMES = listOf(
    "id"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Ongoing) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Ongoing {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "id" key leaves id null, so the !! throws NullPointerException.
    return Ongoing(
      id = id!!
    )
  }
}
