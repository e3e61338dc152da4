/*
 * Converts the inner {"isProfane": <boolean>} object into a ProfanityResult holding that flag, and
 * writes it back in the same shape.
 */
package app.graphql.adapters

import app.graphql.ProfanityResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IsProfaneValueAdapter : Adapter<ProfanityResult> {
  val RESPONSE_NAMES = listOf("isProfane")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfanityResult {
    var isProfane: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isProfane = BooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The flag is required: a missing isProfane throws NullPointerException, so {} cannot become a
    // ProfanityResult. It is passed as the only constructor argument.
    return ProfanityResult(
        isProfane!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfanityResult) {
    writer.name("isProfane")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isProfane)
  }
}
