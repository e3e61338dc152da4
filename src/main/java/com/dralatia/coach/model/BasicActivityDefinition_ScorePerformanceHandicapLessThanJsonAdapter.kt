/*
 * Converts BasicActivityDefinition.ScorePerformanceHandicapLessThan to and from JSON with a
 * required number "target" and an optional string "gameMode". fromJson reads keys in any order and
 * skips unknown ones; target must be present and non-null, while gameMode stays null when absent
 * or explicitly null. toJson writes target, then gameMode.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.coach.model.BasicActivityDefinition.ScorePerformanceHandicapLessThan

class BasicActivityDefinition_ScorePerformanceHandicapLessThanJsonAdapter (
  moshi: Moshi,
): JsonAdapter<ScorePerformanceHandicapLessThan>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target", "gameMode")
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "target")
  /**
   * Typed String? because gameMode may be null, so its read, unlike target's, has no null check.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gameMode")

  public override fun fromJson(reader: JsonReader): ScorePerformanceHandicapLessThan {
    var target: Double? = null
    var gameMode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val result = reader.selectName(options)
      when (result) {
        // JSON integers are accepted too: "target": 18 reads as 18.0.
        0 -> target = doubleAdapter.fromJson(reader) ?:
            throw unexpectedNull("target", "target", reader)
        1 -> gameMode = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScorePerformanceHandicapLessThan(
        target = target ?: throw missingProperty("target", "target", reader),
        gameMode = gameMode
    )
  }

  public override fun toJson(writer: JsonWriter, value: ScorePerformanceHandicapLessThan?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target")
    doubleAdapter.toJson(writer, value.target)
    writer.name("gameMode")
    // A null gameMode is still named; whether it appears depends on the writer's serializeNulls
    // setting, and either way it reads back as null.
    stringAdapter.toJson(writer, value.gameMode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(78) {
    append("GeneratedJsonAdapter(").append("BasicActivityDefinition.ScorePerformanceHandicapLessThan").append(')')
  }
}
