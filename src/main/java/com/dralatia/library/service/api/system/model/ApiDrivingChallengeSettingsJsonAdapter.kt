/*
 * Converts ApiDrivingChallengeSettings, an object with a single configurations array, to and from
 * JSON. Each array element is handled by the configuration adapter obtained through a
 * parameterized List type, so nested courses and tees are read and written by their own adapters
 * in turn. Unknown keys are skipped, and the array is required.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ApiDrivingChallengeSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiDrivingChallengeSettings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configurations")

  /**
   * Built once from Moshi; the List type wraps the adapter for each configuration element.
   */
  private val configurationsAdapter: JsonAdapter<List<ApiDrivingChallengeConfiguration>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiDrivingChallengeConfiguration::class.java), emptySet(), "configurations")

  public override fun fromJson(reader: JsonReader): ApiDrivingChallengeSettings {
    var configurations: List<ApiDrivingChallengeConfiguration>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          configurations = configurationsAdapter.fromJson(reader)
          // A JSON null for configurations fails here, before the rest of the object is read.
          if (configurations == null) {
            throw Util.unexpectedNull("configurations", "configurations", reader)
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
    // An object without configurations, such as {}, throws here; an empty array [] is accepted and
    // yields an empty list.
    return ApiDrivingChallengeSettings(
        configurations = configurations ?: throw Util.missingProperty("configurations",
            "configurations", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiDrivingChallengeSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configurations")
    configurationsAdapter.toJson(writer, value_.configurations)
    writer.endObject()
  }

  /**
   * Capacity 49 equals the length of the appended text: 21 + 27 + 1.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(ApiDrivingChallengeSettings)") }
}
