/*
 * Reads and writes BackgroundActivityDefinition.HitNShots as a one-key JSON object holding "n",
 * using Moshi's Int adapter for the value. fromJson collects n while skipping unknown keys, then
 * builds the instance; toJson writes the same single key back.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.coach.model.BackgroundActivityDefinition.HitNShots

class BackgroundActivityDefinition_HitNShotsJsonAdapter (
  moshi: Moshi,
): JsonAdapter<HitNShots>() {
  private val options: JsonReader.Options = JsonReader.Options.of("n")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "n")

  public override fun fromJson(reader: JsonReader): HitNShots {
    var n: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val result = reader.selectName(options)
      when (result) {
        // n is required: {"n": null} fails here, while {} gets through the loop and fails at
        // construction below. A repeated "n" overwrites the earlier value.
        0 -> n = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("n", "n", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key and skipValue its value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HitNShots(
        n = n ?: throw missingProperty("n", "n", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HitNShots?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("n")
    intAdapter.toJson(writer, value.n)
    writer.endObject()
  }

  public override fun toString(): String = buildString(60) {
    append("GeneratedJsonAdapter(").append("BackgroundActivityDefinition.HitNShots").append(')')
  }
}
