/*
 * Maps UserClubsResult to and from a JSON object keyed "userClubs", using a list adapter for
 * ApiClub elements from the supplied Moshi. fromJson reads keys until the object ends, skipping
 * names it doesn't know. Only then does it check that the list was seen.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UserClubsResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserClubsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userClubs")

  /**
   * Built once per adapter instance from the parameterized List<ApiClub> type, so every read and
   * write of the field reuses it.
   */
  private val userClubsAdapter: JsonAdapter<List<ApiClub>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiClub::class.java),
      emptySet(), "userClubs")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(UserClubsResult)")
  }

  override fun fromJson(reader: JsonReader): UserClubsResult {
    var userClubs: List<ApiClub>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails at once; a duplicate key keeps the last list read.
          userClubs = userClubsAdapter.fromJson(reader) ?: throw unexpectedNull("userClubs",
              "userClubs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserClubsResult(
        userClubs = userClubs ?: throw missingProperty("userClubs", "userClubs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserClubsResult?) {
    // Nullable values need the nullSafe() wrapper, because this adapter on its own rejects null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userClubs")
    userClubsAdapter.toJson(writer, value.userClubs)
    writer.endObject()
  }
}
