/*
 * Converts Sponsor to and from JSON objects with Moshi, using one String adapter for both
 * properties. fromJson skips unknown keys, rejects an explicit null with unexpectedNull and a
 * missing key with missingProperty, and toJson writes name and then imageUrl.
 */
package com.dralatia.library.feature.event.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SponsorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Sponsor>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun fromJson(reader: JsonReader): Sponsor {
    var name: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Option 0 is name and option 1 is imageUrl, matching their order in options; a repeated key
      // keeps the last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageUrl", reader)
        }
      }
    }
    reader.endObject()
    // Both properties are required and have no defaults, so the constructor is called directly,
    // with no mask.
    return Sponsor(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sponsor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * The capacity of 29 equals the length of the appended text.
   */
  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Sponsor)") }
}
