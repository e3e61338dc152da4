/*
 * Reads and writes RangeByExternalIdData, whose only field, rangeByExternalId, is a nullable
 * object parsed by RangeByExternalIdItemAdapter.
 */
package app.graphql.adapters

import app.graphql.RangeByExternalId
import app.graphql.RangeByExternalIdData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RangeByExternalIdAdapter : Adapter<RangeByExternalIdData> {
  val RESPONSE_NAMES = listOf("rangeByExternalId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RangeByExternalIdData {
    var rangeByExternalId: RangeByExternalId? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) copies the nested object into memory before the item adapter reads it. That
        // lets the item adapter rewind and run RangeFragmentAdapter over the same fields. A JSON
        // null yields null.
        0 -> rangeByExternalId = RangeByExternalIdItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // A response lacking rangeByExternalId also gives null rather than an error.
    return RangeByExternalIdData(
      rangeByExternalId = rangeByExternalId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RangeByExternalIdData) {
    writer.name("rangeByExternalId")
    // Serialization uses the same wrapper and writes null as JSON null.
    RangeByExternalIdItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.rangeByExternalId)
  }
}
