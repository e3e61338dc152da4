/*
 * Converts ClubType to and from a JSON object with keys id, displayName and displayOrder, all
 * three required. Moshi supplies one String adapter and one Int adapter in the constructor.
 * fromJson collects each field into a nullable local while reading keys in any order, and builds
 * ClubType only after the whole object is consumed. toJson writes the three keys in a fixed order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClubTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClubType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "displayOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "displayOrder")

  override fun fromJson(reader: JsonReader): ClubType {
    var id: String? = null
    var displayName: String? = null
    var displayOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 id, 1 displayName, 2 displayOrder) or -1
      // for any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)

        2 -> displayOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayOrder",
            "displayOrder", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments are evaluated as written, so when several fields are absent the error names
    // displayOrder first.
    return ClubType(
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ClubType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("displayOrder")
    intAdapter.toJson(writer, value.displayOrder)
    writer.endObject()
  }

  /**
   * Capacity 30 is exactly the length of GeneratedJsonAdapter(ClubType).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ClubType").append(')') }
}
