/*
 * Converts ApiPrecisionSettingsItem, an object with a required id and name, to and from JSON. A
 * single String adapter reads and writes both properties. Unknown keys are skipped, and names may
 * come in any order.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ApiPrecisionSettingsItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiPrecisionSettingsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Shared by id and name because both are non-null Strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): ApiPrecisionSettingsItem {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          // A JSON null name throws here rather than reaching the constructor.
          name = idAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"name":"n"} reaches this point with id still null and throws the missing-property error for
    // id.
    return ApiPrecisionSettingsItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiPrecisionSettingsItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 46 matches the appended text: 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(ApiPrecisionSettingsItem)") }
}
