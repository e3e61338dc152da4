/*
 * Converts SsoRegisterRequest to and from a JSON object with five required keys. Four string keys
 * share stringAdapter and ssoProviderType goes through intAdapter, and each key is matched by its
 * position in options. Reading fails on the first explicit null and on any key still unset after
 * the object closes. Writing visits the five properties in declaration order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SsoRegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SsoRegisterRequest>() {
  /**
   * Index order drives the when in fromJson: ssoUserId 0, ssoAuthToken 1, ssoProviderType 2,
   * profileName 3, email 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ssoUserId",
      "ssoAuthToken",
      "ssoProviderType",
      "profileName",
      "email"
  )

  /**
   * Shared by ssoUserId, ssoAuthToken, profileName and email.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ssoUserId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "ssoProviderType")

  override fun fromJson(reader: JsonReader): SsoRegisterRequest {
    var ssoUserId: String? = null
    var ssoAuthToken: String? = null
    var ssoProviderType: Int? = null
    var profileName: String? = null
    var email: String? = null
    // Fields are collected into nullable locals; a duplicate key keeps the last value seen.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ssoUserId = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("ssoUserId", "ssoUserId", reader)
        1 -> ssoAuthToken = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("ssoAuthToken", "ssoAuthToken", reader)
        // For example {"ssoProviderType": null} throws here, while omitting the key throws later
        // at the missingProperty check.
        2 -> ssoProviderType = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("ssoProviderType", "ssoProviderType", reader)
        3 -> profileName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("profileName", "profileName", reader)
        4 -> email = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("email", "email", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in the order written, so the first required value still null decides
    // which property the error names.
    return SsoRegisterRequest(
        ssoUserId = ssoUserId ?: throw missingProperty("ssoUserId", "ssoUserId", reader),
        ssoAuthToken = ssoAuthToken ?: throw missingProperty("ssoAuthToken", "ssoAuthToken",
            reader),
        ssoProviderType = ssoProviderType ?: throw missingProperty("ssoProviderType",
            "ssoProviderType", reader),
        profileName = profileName ?: throw missingProperty("profileName", "profileName", reader),
        email = email ?: throw missingProperty("email", "email", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SsoRegisterRequest?) {
    if (value == null) {
      // Only non-null requests may be written directly.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ssoUserId")
    stringAdapter.toJson(writer, value.ssoUserId)
    writer.name("ssoAuthToken")
    stringAdapter.toJson(writer, value.ssoAuthToken)
    writer.name("ssoProviderType")
    intAdapter.toJson(writer, value.ssoProviderType)
    writer.name("profileName")
    stringAdapter.toJson(writer, value.profileName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SsoRegisterRequest"})"
}
