/*
 * Reads and writes RangeData, the root holding one nullable range object that RangeItemAdapter
 * parses.
 */
package app.graphql.adapters

import app.graphql.Range
import app.graphql.RangeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RangeAdapter : Adapter<RangeData> {
  val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeData {
    var range: Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The buffered wrapper is needed because RangeItemAdapter rewinds the reader after taking
        // __typename; nullable() maps a JSON null to a null range.
        0 -> range = RangeItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // range is also null when the key is absent.
    return RangeData(
      range = range
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeData) {
    writer.name("range")
    RangeItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.range)
  }
}
