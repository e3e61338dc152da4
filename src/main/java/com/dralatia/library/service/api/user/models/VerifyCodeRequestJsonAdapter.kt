/*
 * Converts a VerifyCodeRequest to and from a JSON object holding only a "code" string. fromJson
 * skips unknown keys and throws when code is null or absent. toJson refuses a null argument and
 * otherwise writes the single key.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyCodeRequestJsonAdapter (
  moshi: Moshi
) : JsonAdapter<VerifyCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  /**
   * Here String::class.java names java.lang.String, the same type the response adapters reach
   * through javaObjectType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  override fun fromJson(reader: JsonReader): VerifyCodeRequest {
    reader.beginObject()
    var code: String? = null
    // Keys are matched by index; an unknown key is skipped, and a repeated code key keeps the last
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for code throws at once.
        0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
      }
    }
    reader.endObject()
    // If code was never read, the null local makes missingProperty throw.
    return VerifyCodeRequest(code = code ?: throw Util.missingProperty("code", "code", reader))
  }

  override fun toJson(writer: JsonWriter, value_: VerifyCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * 39 is the length of the label.
   */
  override fun toString(): String =
      buildString(39) { append("GeneratedJsonAdapter(VerifyCodeRequest)") }
}
