/*
 * Converts ApiGameModeId to and from a JSON object whose five properties are all required. Three
 * adapters cover them by type: one for the String id, one Boolean adapter shared by the three
 * flags and one for the Int display index. fromJson fills a nullable local per property, rejecting
 * a JSON null at once and a missing key when the object is built. toJson writes the five names in
 * declaration order.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ApiGameModeIdJsonAdapter(moshi: Moshi) : JsonAdapter<ApiGameModeId>() {
  /**
   * Indices 0 to 4 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isComparableAcrossRanges",
      "supportsGlobalLeaderboard", "displayIndex", "decommissioned")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Shared by isComparableAcrossRanges, supportsGlobalLeaderboard and decommissioned, though only
   * the first name is passed to Moshi here.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isComparableAcrossRanges")

  /**
   * Int::class.java is the primitive int class in Kotlin, so Moshi returns its int adapter for
   * displayIndex.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayIndex")

  public override fun fromJson(reader: JsonReader): ApiGameModeId {
    var id: String? = null
    var isComparableAcrossRanges: Boolean? = null
    var supportsGlobalLeaderboard: Boolean? = null
    var displayIndex: Int? = null
    var decommissioned: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          isComparableAcrossRanges = booleanAdapter.fromJson(reader)
          if (isComparableAcrossRanges == null) {
            throw Util.unexpectedNull("isComparableAcrossRanges", "isComparableAcrossRanges", reader)
          }
        }
        2 -> {
          // A repeated key overwrites the earlier value, so
          // {"supportsGlobalLeaderboard":true,"supportsGlobalLeaderboard":false} yields false.
          supportsGlobalLeaderboard = booleanAdapter.fromJson(reader)
          if (supportsGlobalLeaderboard == null) {
            throw Util.unexpectedNull("supportsGlobalLeaderboard", "supportsGlobalLeaderboard",
                reader)
          }
        }
        3 -> {
          displayIndex = intAdapter.fromJson(reader)
          if (displayIndex == null) {
            throw Util.unexpectedNull("displayIndex", "displayIndex", reader)
          }
        }
        4 -> {
          decommissioned = booleanAdapter.fromJson(reader)
          if (decommissioned == null) {
            throw Util.unexpectedNull("decommissioned", "decommissioned", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in argument order, so an object missing both displayIndex
    // and decommissioned reports displayIndex first.
    return ApiGameModeId(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isComparableAcrossRanges = isComparableAcrossRanges ?:
            throw Util.missingProperty("isComparableAcrossRanges", "isComparableAcrossRanges",
            reader),
        supportsGlobalLeaderboard = supportsGlobalLeaderboard ?:
            throw Util.missingProperty("supportsGlobalLeaderboard", "supportsGlobalLeaderboard",
            reader),
        displayIndex = displayIndex ?: throw Util.missingProperty("displayIndex", "displayIndex",
            reader),
        decommissioned = decommissioned ?: throw Util.missingProperty("decommissioned",
            "decommissioned", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiGameModeId?) {
    // A null value throws; wrap with nullSafe() to let null be written instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("isComparableAcrossRanges")
    booleanAdapter.toJson(writer, value_.isComparableAcrossRanges)
    writer.name("supportsGlobalLeaderboard")
    booleanAdapter.toJson(writer, value_.supportsGlobalLeaderboard)
    writer.name("displayIndex")
    intAdapter.toJson(writer, value_.displayIndex)
    writer.name("decommissioned")
    booleanAdapter.toJson(writer, value_.decommissioned)
    writer.endObject()
  }

  /**
   * Capacity 35 is the length of the appended text: 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(ApiGameModeId)") }
}
