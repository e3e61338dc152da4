/*
 * Converts ApiDrivingChallengeConfiguration to and from a JSON object, delegating each property to
 * an adapter taken from Moshi once at construction. fromJson accepts names in any order, keeps the
 * last value of a repeated name, and builds the object only after endObject. toJson writes id,
 * course and tees in that fixed order.
 */
package com.dralatia.library.service.api.system.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ApiDrivingChallengeConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiDrivingChallengeConfiguration>() {
  /**
   * The when branches in fromJson match by position in this list: id is 0, course is 1 and tees is
   * 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "course", "tees")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val courseAdapter: JsonAdapter<ApiDrivingChallengeCourse?> =
      moshi.adapter(ApiDrivingChallengeCourse::class.java, emptySet(), "course")

  /**
   * Builds the List<ApiTee> type so Moshi returns a list adapter that reads each element through
   * the ApiTee adapter.
   */
  private val teesAdapter: JsonAdapter<List<ApiTee>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiTee::class.java), emptySet(),
      "tees")

  public override fun fromJson(reader: JsonReader): ApiDrivingChallengeConfiguration {
    var id: String? = null
    var course: ApiDrivingChallengeCourse? = null
    var tees: List<ApiTee>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        // An absent or explicit null course just leaves it null, whereas a null id or tees throws
        // at once.
        1 -> course = courseAdapter.fromJson(reader)
        2 -> {
          tees = teesAdapter.fromJson(reader)
          if (tees == null) {
            throw Util.unexpectedNull("tees", "tees", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name, so an unknown key such as "x":[1,2] is
          // dropped whole and the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so {"id":"a"} fails here on tees while course
    // becomes null.
    return ApiDrivingChallengeConfiguration(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        course = course,
        tees = tees ?: throw Util.missingProperty("tees", "tees", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiDrivingChallengeConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("course")
    courseAdapter.toJson(writer, value_.course)
    writer.name("tees")
    teesAdapter.toJson(writer, value_.tees)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(ApiDrivingChallengeConfiguration)") }
}
