/*
 * Maps a UsernameProfanityResult to a one-key JSON object such as {"profane":true} using Moshi's
 * boolean adapter. On reading, key order and extra keys do not matter, but profane must be present
 * and non-null. On writing, only that key is emitted.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UsernameProfanityResultJsonAdapter (
  moshi: Moshi
) : JsonAdapter<UsernameProfanityResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profane")

  /**
   * The primitive boolean class is requested because the model field is a non-null Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "profane")

  override fun fromJson(reader: JsonReader): UsernameProfanityResult {
    reader.beginObject()
    var profane: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null value fails at once with unexpectedNull.
        0 -> profane = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profane",
            "profane", reader)
      }
    }
    reader.endObject()
    // The field has no default, so {} or an object with only unknown keys throws missingProperty
    // here.
    return UsernameProfanityResult(profane = profane ?: throw Util.missingProperty("profane", "profane",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: UsernameProfanityResult?) {
    // The adapter does not handle null itself; wrap it with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profane")
    this.booleanAdapter.toJson(writer, value_.profane)
    writer.endObject()
  }

  /**
   * 45 is the exact length of the label string.
   */
  override fun toString(): String =
      buildString(45) { append("GeneratedJsonAdapter(UsernameProfanityResult)") }
}
