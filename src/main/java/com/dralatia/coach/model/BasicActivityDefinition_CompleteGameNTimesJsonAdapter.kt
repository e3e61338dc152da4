/*
 * Maps BasicActivityDefinition.CompleteGameNTimes to and from a JSON object with a required string
 * "gameMode" and a required integer "n". fromJson accepts the keys in any order, fills local
 * variables as it meets them and checks for absence only once the object has closed; toJson writes
 * gameMode first, then n.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.coach.model.BasicActivityDefinition.CompleteGameNTimes

class BasicActivityDefinition_CompleteGameNTimesJsonAdapter (
  moshi: Moshi,
): JsonAdapter<CompleteGameNTimes>() {
  /**
   * Index 0 is "gameMode" and 1 is "n", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameMode", "n")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameMode")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "n")

  public override fun fromJson(reader: JsonReader): CompleteGameNTimes {
    var gameMode: String? = null
    var n: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val result = reader.selectName(options)
      when (result) {
        // An explicit null fails immediately, so {"gameMode": null, "n": 2} throws on gameMode
        // before n is read.
        0 -> gameMode = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("gameMode", "gameMode", reader)
        1 -> n = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("n", "n", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With a key missing, as in {"n": 2}, this throws for gameMode; with both absent gameMode is
    // reported, since it is checked first.
    return CompleteGameNTimes(
        gameMode = gameMode ?: throw missingProperty("gameMode", "gameMode", reader),
        n = n ?: throw missingProperty("n", "n", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CompleteGameNTimes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameMode")
    stringAdapter.toJson(writer, value.gameMode)
    writer.name("n")
    intAdapter.toJson(writer, value.n)
    writer.endObject()
  }

  public override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(").append("BasicActivityDefinition.CompleteGameNTimes").append(')')
  }
}
