/*
 * Decodes and encodes UserClubsResponse as a JSON object with five keys. fromJson fills local
 * variables in whatever order the keys arrive and skips unknown keys. After the object closes, it
 * throws if methodName, now or status is missing, while letting error and result stay null. toJson
 * writes all five names in a fixed order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.library.service.response.BaseError

class UserClubsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserClubsResponse>() {
  /**
   * Index order here drives the when branches: 0 methodName, 1 now, 2 status, 3 error, 4 result.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("methodName", "now", "status", "error", "result")

  /**
   * Both String fields, methodName and status, go through this one adapter.
   */
  private val methodNameAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "methodName")

  private val nowAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")

  private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
      emptySet(), "error")

  private val resultAdapter: JsonAdapter<UserClubsResult?> = moshi.adapter(UserClubsResult::class.java,
      emptySet(), "result")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(UserClubsResponse)")
  }

  override fun fromJson(reader: JsonReader): UserClubsResponse {
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: UserClubsResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          methodName = methodNameAdapter.fromJson(reader) ?: throw unexpectedNull("methodName",
              "methodName", reader)
        }
        1 -> {
          // An explicit null fails here; an absent key fails later, when the response is
          // constructed.
          now = nowAdapter.fromJson(reader) ?: throw unexpectedNull("now", "now", reader)
        }
        2 -> {
          status = methodNameAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
              reader)
        }
        3 -> {
          // No null check here: an explicit null leaves error null, the same as an absent key.
          error = errorAdapter.fromJson(reader)
        }
        4 -> {
          result = resultAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"methodName":"m","now":1,"status":"ok"} builds a response with null error and
    // result, while dropping "now" throws missingProperty.
    return UserClubsResponse(
        methodName = methodName ?: throw missingProperty("methodName", "methodName", reader),
        now = now ?: throw missingProperty("now", "now", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        error = error,
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value: UserClubsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("methodName")
    methodNameAdapter.toJson(writer, value.methodName)
    writer.name("now")
    nowAdapter.toJson(writer, value.now)
    writer.name("status")
    methodNameAdapter.toJson(writer, value.status)
    writer.name("error")
    // error and result are handed to their adapters even when null.
    errorAdapter.toJson(writer, value.error)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.endObject()
  }
}
