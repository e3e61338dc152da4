/*
 * Turns GdoRegisterRequest into JSON and back with Moshi. fromJson walks the object, sends each
 * known key to the String or Int adapter, and skips the rest. Once the object is finished, it
 * fails on any of the three fields that never appeared. toJson writes ssoToken, ssoProviderType
 * and profileName in that order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GdoRegisterRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GdoRegisterRequest>() {
  /**
   * selectName returns the index in this list: 0 for ssoToken, 1 for ssoProviderType and 2 for
   * profileName, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssoToken", "ssoProviderType",
      "profileName")

  /**
   * This adapter is shared by both string fields, ssoToken and profileName.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "ssoToken")

  /**
   * Built for the primitive int type, so ssoProviderType is read and written as a JSON number.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ssoProviderType")

  override fun toString(): String = "GeneratedJsonAdapter(GdoRegisterRequest)"

  override fun fromJson(reader: JsonReader): GdoRegisterRequest {
    var ssoToken: String? = null
    var ssoProviderType: Int? = null
    var profileName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ssoToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoToken",
            "ssoToken", reader)
        // A JSON null for any of the three fields throws here, because none of them is nullable in
        // the model.
        1 -> ssoProviderType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ssoProviderType", "ssoProviderType", reader)
        2 -> profileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "profileName", "profileName", reader)
        -1 -> {
          // Skipping both name and value discards keys this model does not know without failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only after the whole object is read. A repeated key keeps its
    // last value.
    return GdoRegisterRequest(
        ssoToken = ssoToken ?: throw Util.missingProperty("ssoToken", "ssoToken", reader),
        ssoProviderType = ssoProviderType ?: throw Util.missingProperty("ssoProviderType",
            "ssoProviderType", reader),
        profileName = profileName ?: throw Util.missingProperty("profileName", "profileName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GdoRegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssoToken")
    stringAdapter.toJson(writer, value_.ssoToken)
    writer.name("ssoProviderType")
    intAdapter.toJson(writer, value_.ssoProviderType)
    writer.name("profileName")
    stringAdapter.toJson(writer, value_.profileName)
    writer.endObject()
  }
}
