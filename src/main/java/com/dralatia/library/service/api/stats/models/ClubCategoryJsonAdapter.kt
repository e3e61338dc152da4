/*
 * Reads and writes ClubCategory objects with keys id, displayName, displayOrder and clubTypes. All
 * four are required. fromJson skips unknown keys and rejects an explicit null as soon as it is
 * read. After the object ends, it throws missingProperty for any key that never appeared. toJson
 * writes the four keys in that order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ClubCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClubCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "displayOrder", "clubTypes")

  /**
   * Shared by id and displayName, both non-null Strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val displayOrderAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "displayOrder")

  /**
   * Targets List<ClubType>, so each array element is decoded by the adapter Moshi resolves for
   * ClubType.
   */
  private val clubTypesAdapter: JsonAdapter<List<ClubType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClubType::class.java), emptySet(),
      "clubTypes")

  public override fun fromJson(reader: JsonReader): ClubCategory {
    reader.beginObject()
    var id: String? = null
    var displayName: String? = null
    var displayOrder: Int? = null
    var clubTypes: List<ClubType>? = null
    while (reader.hasNext()) {
      // The index matches the key's position in options, e.g. "displayOrder" selects 2; -1 means
      // an unlisted key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // Reads through idAdapter because displayName has the same String type.
          displayName = idAdapter.fromJson(reader)
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "displayName", reader)
          }
        }
        2 -> {
          displayOrder = displayOrderAdapter.fromJson(reader)
          if (displayOrder == null) {
            throw Util.unexpectedNull("displayOrder", "displayOrder", reader)
          }
        }
        3 -> {
          clubTypes = clubTypesAdapter.fromJson(reader)
          if (clubTypes == null) {
            throw Util.unexpectedNull("clubTypes", "clubTypes", reader)
          }
        }
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order, so with both id and displayName absent the
    // error names id.
    return ClubCategory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder",
            "displayOrder", reader),
        clubTypes = clubTypes ?: throw Util.missingProperty("clubTypes", "clubTypes", reader)
    )
  }

  /**
   * Null input throws; wrap with nullSafe() to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: ClubCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    idAdapter.toJson(writer, value_.displayName)
    writer.name("displayOrder")
    displayOrderAdapter.toJson(writer, value_.displayOrder)
    writer.name("clubTypes")
    clubTypesAdapter.toJson(writer, value_.clubTypes)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ClubCategory)"
}
