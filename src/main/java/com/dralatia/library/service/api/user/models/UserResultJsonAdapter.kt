/*
 * Reads and writes a UserResult as a JSON object with a single "user" key, handing the nested
 * value to the ApiUser adapter obtained from Moshi. fromJson tolerates extra keys in any order but
 * throws if user is null or missing. toJson rejects a null argument and otherwise writes exactly
 * that one key.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserResultJsonAdapter (
  moshi: Moshi
) : JsonAdapter<UserResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val userAdapter: JsonAdapter<ApiUser> = moshi.adapter<ApiUser>(ApiUser::class.java, emptySet(), "user")

  override fun fromJson(reader: JsonReader): UserResult {
    reader.beginObject()
    var user: ApiUser? = null
    // Unknown keys are skipped along with their values, and if user appears twice, the last value
    // wins.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> user = this.userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
      }
    }
    reader.endObject()
    // missingProperty is raised only after endObject, so an object like {} fails here rather than
    // inside the loop.
    return UserResult(user = user ?: throw Util.missingProperty("user", "user", reader))
  }

  override fun toJson(writer: JsonWriter, value_: UserResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    this.userAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  /**
   * 32 is the exact length of the label.
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(UserResult)") }
}
