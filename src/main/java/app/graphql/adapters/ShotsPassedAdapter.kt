/*
 * Reads and writes a completion criterion made of two optional integer counts, shotsPassed and
 * consecutiveShotsPassed.
 */
package app.graphql.adapters

import app.graphql.CompletionCriterion2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShotsPassedAdapter : Adapter<CompletionCriterion2> {
  val RESPONSE_NAMES = listOf("shotsPassed",
      "consecutiveShotsPassed")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompletionCriterion2 {
    var shotsPassed: Int? = null
    var consecutiveShotsPassed: Int? = null
    while (true) {
      // Both counts are optional. For {"shotsPassed": 3}, the loop sets only shotsPassed,
      // selectName then returns -1, and the result is CompletionCriterion2(3, null) with no
      // exception.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> shotsPassed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> consecutiveShotsPassed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CompletionCriterion2(
      shotsPassed = shotsPassed,
      consecutiveShotsPassed = consecutiveShotsPassed
    )
  }

  /**
   * Both names are always written, with JSON null for a missing count, so the example above comes
   * back as {"shotsPassed": 3, "consecutiveShotsPassed": null}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompletionCriterion2) {
    writer.name("shotsPassed")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.shotsPassed)
    writer.name("consecutiveShotsPassed")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.consecutiveShotsPassed)
  }
}
