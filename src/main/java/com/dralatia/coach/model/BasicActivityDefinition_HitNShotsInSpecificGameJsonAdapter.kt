/*
 * Converts BasicActivityDefinition.HitNShotsInSpecificGame to and from JSON with a required string
 * "gameMode" and a required integer "n". The reading loop matches keys against the options table,
 * ignores unrecognised ones and keeps the last value of a repeated key; construction then rejects
 * any field never seen. Writing emits both keys in declaration order.
 */
package com.dralatia.coach.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.coach.model.BasicActivityDefinition.HitNShotsInSpecificGame

class BasicActivityDefinition_HitNShotsInSpecificGameJsonAdapter (
  moshi: Moshi,
): JsonAdapter<HitNShotsInSpecificGame>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gameMode", "n")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameMode")
  /**
   * Moshi's Int adapter reads JSON numbers as exact integers, so a fractional value such as 2.5
   * fails rather than being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "n")

  public override fun fromJson(reader: JsonReader): HitNShotsInSpecificGame {
    var gameMode: String? = null
    var n: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val result = reader.selectName(options)
      when (result) {
        0 -> gameMode = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("gameMode", "gameMode", reader)
        1 -> n = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("n", "n", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of the unknown key, nested content included, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked here because either may have been left null by an absent key;
    // gameMode is checked first.
    return HitNShotsInSpecificGame(
        gameMode = gameMode ?: throw missingProperty("gameMode", "gameMode", reader),
        n = n ?: throw missingProperty("n", "n", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HitNShotsInSpecificGame?) {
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

  public override fun toString(): String = buildString(69) {
    append("GeneratedJsonAdapter(").append("BasicActivityDefinition.HitNShotsInSpecificGame").append(')')
  }
}
