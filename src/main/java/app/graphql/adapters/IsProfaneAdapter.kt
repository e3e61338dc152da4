/*
 * Reads and writes IsProfaneData, the root object whose only field isProfane holds a nested
 * ProfanityResult object or null.
 */
package app.graphql.adapters

import app.graphql.IsProfaneData
import app.graphql.ProfanityResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IsProfaneAdapter : Adapter<IsProfaneData> {
  val RESPONSE_NAMES = listOf("isProfane")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsProfaneData {
    var isProfane: ProfanityResult? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Plain obj() without buffering is enough because IsProfaneValueAdapter does no rewind.
        // The nested key is also named isProfane, so the JSON looks like
        // {"isProfane":{"isProfane":true}}.
        0 -> isProfane = IsProfaneValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // An absent or null isProfane leaves the result null.
    return IsProfaneData(
      isProfane = isProfane
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IsProfaneData) {
    writer.name("isProfane")
    IsProfaneValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.isProfane)
  }
}
