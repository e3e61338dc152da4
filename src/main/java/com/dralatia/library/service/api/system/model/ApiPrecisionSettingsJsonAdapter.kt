/*
 * Converts ApiPrecisionSettings, an object holding a required distances array, to and from JSON.
 * Each array element goes to the ApiPrecisionSettingsItem adapter through a parameterized List
 * adapter, and other keys are skipped.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ApiPrecisionSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiPrecisionSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("distances")

  /**
   * Resolved from Moshi once at construction and reused for every read and write.
   */
  private val distancesAdapter: JsonAdapter<List<ApiPrecisionSettingsItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiPrecisionSettingsItem::class.java), emptySet(), "distances")

  public override fun fromJson(reader: JsonReader): ApiPrecisionSettings {
    var distances: List<ApiPrecisionSettingsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          distances = distancesAdapter.fromJson(reader)
          // An explicit null distances throws at once; an empty array is accepted.
          if (distances == null) {
            throw Util.unexpectedNull("distances", "distances", reader)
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
    // Absent distances, as in {"other":1}, gets through the loop by skipping and then throws here.
    return ApiPrecisionSettings(
        distances = distances ?: throw Util.missingProperty("distances", "distances", reader)
    )
  }

  /**
   * A null value throws; wrapping with nullSafe() lets null be written instead.
   */
  public override fun toJson(writer: JsonWriter, value_: ApiPrecisionSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distances")
    distancesAdapter.toJson(writer, value_.distances)
    writer.endObject()
  }

  /**
   * Capacity 42 equals the appended text's length: 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(ApiPrecisionSettings)") }
}
