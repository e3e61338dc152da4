/*
 * Maps BasicActivityDefinition.CompleteAnyGameNTimes to and from a JSON object holding one
 * required integer, "n". Unknown keys are skipped on reading, so {"n": 3, "extra": true} yields n
 * = 3, and writing emits only "n".
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.coach.model.BasicActivityDefinition.CompleteAnyGameNTimes

class BasicActivityDefinition_CompleteAnyGameNTimesJsonAdapter (
  moshi: Moshi,
): JsonAdapter<CompleteAnyGameNTimes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("n")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "n")

  public override fun fromJson(reader: JsonReader): CompleteAnyGameNTimes {
    var n: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val result = reader.selectName(options)
      when (result) {
        // An explicit null for n fails here; omitting the key fails after the loop through
        // missingProperty, so both cases name n in the error.
        0 -> n = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("n", "n", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompleteAnyGameNTimes(
        n = n ?: throw missingProperty("n", "n", reader)
    )
  }

  /**
   * A null value is rejected outright rather than written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: CompleteAnyGameNTimes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("n")
    intAdapter.toJson(writer, value.n)
    writer.endObject()
  }

  public override fun toString(): String = buildString(67) {
    append("GeneratedJsonAdapter(").append("BasicActivityDefinition.CompleteAnyGameNTimes").append(')')
  }
}
