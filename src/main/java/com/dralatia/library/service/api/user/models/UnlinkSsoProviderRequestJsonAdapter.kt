/*
 * Maps UnlinkSsoProviderRequest to and from a JSON object whose only known key is newPassword.
 * Other keys are skipped while reading. An explicit null password throws immediately, and an
 * absent one throws after the scan. Writing produces that single key.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UnlinkSsoProviderRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UnlinkSsoProviderRequest>() {
  /**
   * A single option, so selectName returns 0 for newPassword and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "newPassword"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newPassword")

  override fun fromJson(reader: JsonReader): UnlinkSsoProviderRequest {
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> newPassword = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("newPassword", "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with newPassword still null and throws missingProperty.
    return UnlinkSsoProviderRequest(
        newPassword = newPassword ?: throw missingProperty("newPassword", "newPassword", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UnlinkSsoProviderRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("newPassword")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"UnlinkSsoProviderRequest"})"
}
