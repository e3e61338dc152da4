/*
 * Turns IsEmailInUseRequest into JSON and back with Moshi. fromJson looks for the "email" key,
 * skips every other key, and throws if email is null or never appears. toJson writes the object
 * with just that one field.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsEmailInUseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IsEmailInUseRequest>() {
  /**
   * Only "email" is matched, as index 0. Every other name returns -1 and goes to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(IsEmailInUseRequest)"

  override fun fromJson(reader: JsonReader): IsEmailInUseRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for email fails immediately, because the field is non-null.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the whole object is consumed. An object without email, such as {}, throws
    // here.
    return IsEmailInUseRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsEmailInUseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
