/*
 * Maps ClubCategoriesRequest to and from an empty JSON object.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ClubCategoriesRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubCategoriesRequest>() {
  /**
   * Has no names, so selectName returns -1 for every key and fromJson skips each one; any object
   * input yields a fresh empty request.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun fromJson(reader: JsonReader): ClubCategoriesRequest {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClubCategoriesRequest()
  }

  /**
   * Writes {} for any instance; null throws instead of emitting a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ClubCategoriesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ClubCategoriesRequest)"
}
