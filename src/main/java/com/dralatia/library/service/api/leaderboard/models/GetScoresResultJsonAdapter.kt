/*
 * Converts `GetScoresResult` to and from JSON with Moshi. `items` is the only required key: if it
 * is absent or JSON null, `fromJson` throws. The other four fields stay null when their key is
 * missing. Unknown keys are skipped. `toJson` writes all five keys in declaration order.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dralatia.library.view.model.Score

class GetScoresResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetScoresResult>() {
  /**
   * The order must match the indexes 0 to 4 in the `when` of `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("periodBegin", "periodEnd",
      "items", "totalItems", "currentUserScore")

  /**
   * Shared by `periodBegin` and `periodEnd`, and typed nullable, so a JSON null is accepted for
   * both.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "periodBegin")

  /**
   * The element type `Score` is built with `Types.newParameterizedType`, because
   * `List::class.java` alone loses the element type.
   */
  private val listAdapter: JsonAdapter<List<Score>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Score::class.java), emptySet(), "items")

  /**
   * `javaObjectType` asks for the boxed `Integer` adapter, so `totalItems` can be null. The
   * primitive adapter could not be.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalItems")

  private val scoreAdapter: JsonAdapter<Score?> = moshi.adapter(Score::class.java, emptySet(),
      "currentUserScore")

  override fun fromJson(reader: JsonReader): GetScoresResult {
    var periodBegin: String? = null
    var periodEnd: String? = null
    var items: List<Score>? = null
    var totalItems: Int? = null
    var currentUserScore: Score? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> periodBegin = stringAdapter.fromJson(reader)
        1 -> periodEnd = stringAdapter.fromJson(reader)
        // If `items` is sent as null it fails here. If it is left out it fails in the constructor
        // call below.
        2 -> items = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        3 -> totalItems = integerAdapter.fromJson(reader)
        4 -> currentUserScore = scoreAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetScoresResult(
        periodBegin = periodBegin,
        periodEnd = periodEnd,
        items = items ?: throw Util.missingProperty("items", "items", reader),
        totalItems = totalItems,
        currentUserScore = currentUserScore
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetScoresResult?) {
    // Null values are refused here. Wrap the adapter with `nullSafe()` to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("periodBegin")
    stringAdapter.toJson(writer, value_.periodBegin)
    writer.name("periodEnd")
    stringAdapter.toJson(writer, value_.periodEnd)
    writer.name("items")
    listAdapter.toJson(writer, value_.items)
    writer.name("totalItems")
    integerAdapter.toJson(writer, value_.totalItems)
    writer.name("currentUserScore")
    scoreAdapter.toJson(writer, value_.currentUserScore)
    writer.endObject()
  }

  /**
   * A capacity of 37 is 21 + 15 ("GetScoresResult") + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetScoresResult").append(')') }
}
