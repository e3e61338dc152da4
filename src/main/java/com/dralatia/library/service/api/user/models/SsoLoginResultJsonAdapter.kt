/*
 * Reads and writes SsoLoginResult as a JSON object with the keys userToken and user. Both are
 * required: an explicit null is rejected as soon as it is read, and an absent key is rejected once
 * the object is closed. The user value is delegated to whatever adapter Moshi supplies for
 * ApiUser, so that adapter's own rules apply inside this object.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SsoLoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<SsoLoginResult>() {
  /**
   * Index 0 maps to userToken and 1 to user in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "userToken",
      "user"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userToken")

  private val apiUserAdapter: JsonAdapter<ApiUser> = moshi.adapter(ApiUser::class.java,
      emptySet(), "user")

  override fun fromJson(reader: JsonReader): SsoLoginResult {
    var userToken: String? = null
    var user: ApiUser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userToken = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("userToken", "userToken", reader)
        1 -> user = apiUserAdapter.fromJson(reader) ?:
            throw unexpectedNull("user", "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SsoLoginResult(
        userToken = userToken ?: throw missingProperty("userToken", "userToken", reader),
        user = user ?: throw missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SsoLoginResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userToken")
    stringAdapter.toJson(writer, value.userToken)
    writer.name("user")
    apiUserAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SsoLoginResult"})"
}
