/*
 * Maps an object with a single required string id to MarkViewed and back; MarkViewedAdapter
 * applies it to each element of its list.
 */
package app.graphql.adapters

import app.graphql.MarkViewed
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter : Adapter<MarkViewed> {
  val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkViewed {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the id key repeats, the later value overwrites the earlier one.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Throws NullPointerException when no id was read; for {} the loop ends at once with id still
    // null.
    return MarkViewed(
        id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkViewed) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
