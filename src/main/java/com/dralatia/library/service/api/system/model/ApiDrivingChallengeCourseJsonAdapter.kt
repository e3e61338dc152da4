/*
 * Converts ApiDrivingChallengeCourse to and from a JSON object. fromJson makes one pass over the
 * names, and toJson writes them in the fixed order id, configId, name. Two String adapters
 * suffice: one non-null adapter shared by id and name, and one nullable adapter for configId.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ApiDrivingChallengeCourseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiDrivingChallengeCourse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "configId", "name")

  /**
   * Reused for name as well, since both properties are non-null Strings.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val configIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "configId")

  public override fun fromJson(reader: JsonReader): ApiDrivingChallengeCourse {
    var id: String? = null
    var configId: String? = null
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
        // configId may be absent or null and then stays null; id and name may not.
        1 -> configId = configIdAdapter.fromJson(reader)
        2 -> {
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
    // Fails when id or name never appeared; for example {"id":"c1","configId":null} throws the
    // missing-property error for name.
    return ApiDrivingChallengeCourse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        configId = configId,
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiDrivingChallengeCourse?) {
    // A null value throws; wrapping this adapter with nullSafe() lets null be written before this
    // check is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("configId")
    configIdAdapter.toJson(writer, value_.configId)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * Capacity 47 is exactly the appended text's length: 21 for the prefix and opening parenthesis,
   * 25 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(ApiDrivingChallengeCourse)") }
}
