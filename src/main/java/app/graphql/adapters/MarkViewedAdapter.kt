/*
 * Reads and writes MarkViewedData, whose markViewed field is a nullable JSON array of objects,
 * each turned into a MarkViewed by IdAdapter.
 */
package app.graphql.adapters

import app.graphql.MarkViewed
import app.graphql.MarkViewedData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MarkViewedAdapter : Adapter<MarkViewedData> {
  val RESPONSE_NAMES = listOf("markViewed")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkViewedData {
    var markViewed: List<MarkViewed>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // obj() handles one element object, list() repeats it over the array and nullable() lets
          // the whole array be null. So [{"id":"a"},{"id":"b"}] becomes two MarkViewed values in
          // that order, and null gives a null list. Elements are not wrapped with nullable(), so
          // each entry must be an object.
          val elementAdapter = IdAdapter.obj()
          markViewed = elementAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        }

        else -> break
      }
    }

    return MarkViewedData(
        markViewed = markViewed
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkViewedData) {
    writer.name("markViewed")
    // Writing mirrors reading, using the same element adapter wrapped as a nullable list.
    val elementAdapter = IdAdapter.obj()
    elementAdapter.list().nullable().toJson(writer, customScalarAdapters, value.markViewed)
  }
}
