/*
 * Turns GdoLoginResult into JSON and back with Moshi. fromJson matches the names "token" and
 * "user" to fill nullable holders, skips any other key, and then requires both before it builds
 * the object. toJson writes the two fields in a fixed order through adapters created once per
 * instance.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GdoLoginResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GdoLoginResult>() {
  /**
   * Index 0 maps to token and index 1 to user in the when branches of fromJson. Keep the order of
   * this list and those branch numbers in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val apiUserAdapter: JsonAdapter<ApiUser> =
      moshi.adapter(ApiUser::class.java, emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(GdoLoginResult)"

  override fun fromJson(reader: JsonReader): GdoLoginResult {
    var token: String? = null
    var user: ApiUser? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either field throws at once, before the rest of the object is read.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)
        1 -> user = apiUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          // Unrecognised keys are consumed with their values, so the reader stays aligned for the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is absent, rather than null, throws only here, after endObject.
    return GdoLoginResult(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GdoLoginResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("user")
    apiUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
