/*
 * Reads and writes GameSessionsResponse as a JSON object with keys result, error, methodName, now
 * and status. Nested result and error objects go to adapters Moshi resolves for their types, and
 * one String adapter serves both methodName and status. fromJson accepts keys in any order, skips
 * unknown ones and builds the response only after the object closes. toJson writes all five keys
 * in declaration order.
 */
package com.dralatia.library.service.api.stats.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GameSessionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameSessionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result", "error", "methodName",
      "now", "status")

  private val resultAdapter: JsonAdapter<GameSessionsResult?> =
      moshi.adapter(GameSessionsResult::class.java, emptySet(), "result")

  private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
      emptySet(), "error")

  /**
   * Shared by methodName and status even though it is created under the name methodName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "methodName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")

  override fun fromJson(reader: JsonReader): GameSessionsResponse {
    var result: GameSessionsResult? = null
    var error: BaseError? = null
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // result and error accept a JSON null or an absent key alike, leaving null, so a body with
        // error but no result parses as long as methodName, now and status are there.
        0 -> result = resultAdapter.fromJson(reader)
        1 -> error = errorAdapter.fromJson(reader)
        2 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)

        // now is required; a JSON null here fails at once, while an absent key fails only after
        // the object closes.
        3 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence checks run in argument order, so with several keys missing the error names
    // methodName first.
    return GameSessionsResponse(
        result = result,
        error = error,
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GameSessionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("methodName")
    stringAdapter.toJson(writer, value.methodName)
    writer.name("now")
    longAdapter.toJson(writer, value.now)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GameSessionsResponse").append(')') }
}
