/*
 * Reads and writes ClubCategoriesResult as an object with one key, clubCategories, whose array is
 * delegated to a list adapter for ClubCategory; other keys are skipped.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ClubCategoriesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubCategoriesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clubCategories")

  /**
   * Built for the parameterized type List<ClubCategory>, so each element goes through the
   * ClubCategory adapter Moshi resolves.
   */
  private val clubCategoriesAdapter: JsonAdapter<List<ClubCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubCategory::class.java), emptySet(),
      "clubCategories")

  public override fun fromJson(reader: JsonReader): ClubCategoriesResult {
    reader.beginObject()
    var clubCategories: List<ClubCategory>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          clubCategories = clubCategoriesAdapter.fromJson(reader)
          // An explicit null is rejected here; an empty array is accepted and gives an empty list.
          if (clubCategories == null) {
            throw Util.unexpectedNull("clubCategories", "clubCategories", reader)
          }
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the variable is still null and missingProperty throws.
    return ClubCategoriesResult(clubCategories = clubCategories ?:
        throw Util.missingProperty("clubCategories", "clubCategories", reader))
  }

  /**
   * A null instance throws rather than being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ClubCategoriesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clubCategories")
    clubCategoriesAdapter.toJson(writer, value_.clubCategories)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ClubCategoriesResult)"
}
