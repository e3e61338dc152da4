/*
 * Maps a VerifyCodeResult to and from a JSON object with a single "userToken" string. fromJson
 * ignores other keys and fails when userToken is null or missing, since the model offers no
 * default. toJson requires a non-null argument and writes just that key.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyCodeResultJsonAdapter (
  moshi: Moshi
) : JsonAdapter<VerifyCodeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userToken")

  /**
   * The adapter is fetched once in the constructor and reused for every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "userToken")

  override fun fromJson(reader: JsonReader): VerifyCodeResult {
    reader.beginObject()
    var userToken: String? = null
    // Keys outside options are skipped, and a duplicate userToken key overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null token is rejected immediately.
        0 -> userToken = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userToken",
            "userToken", reader)
      }
    }
    reader.endObject()
    // A reply whose object lacks userToken, such as {"other":1}, throws missingProperty here.
    return VerifyCodeResult(userToken = userToken ?: throw Util.missingProperty("userToken", "userToken",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: VerifyCodeResult?) {
    // Nullable values need the nullSafe() wrapper, because this method throws on null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userToken")
    this.stringAdapter.toJson(writer, value_.userToken)
    writer.endObject()
  }

  /**
   * 38 matches the label length exactly.
   */
  override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(VerifyCodeResult)") }
}
