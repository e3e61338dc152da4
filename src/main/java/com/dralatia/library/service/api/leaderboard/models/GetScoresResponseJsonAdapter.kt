/*
 * Converts `GetScoresResponse` to and from JSON with Moshi. `fromJson` reads keys in any order
 * into local nullable variables and then builds the object. `methodName`, `now` and `status` are
 * required: if one is absent or is JSON null, it throws. `error` and `result` may be missing or
 * null. `toJson` writes all five keys in one fixed order. The child adapters come from the `Moshi`
 * instance given to the constructor.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GetScoresResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetScoresResponse>() {
  /**
   * `selectName` returns the position of a key in this list, so the order here must match the
   * indexes 0 to 4 in `fromJson`. A key that is not listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("methodName", "now", "status",
      "error", "result")

  /**
   * Used for both `methodName` and `status`. It has a non-null type, so a JSON null is caught at
   * the call site by `?: throw`.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "methodName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "now")

  private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
      emptySet(), "error")

  private val resultAdapter: JsonAdapter<GetScoresResult?> = moshi.adapter(GetScoresResult::class.java,
      emptySet(), "result")

  override fun fromJson(reader: JsonReader): GetScoresResponse {
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: GetScoresResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws `unexpectedNull` here. A key that never appears is caught
        // later, when the object is built, by `missingProperty`.
        0 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)
        1 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // `error` and `result` keep their null start value when the key is missing, so the
        // response can carry either one, both, or neither.
        3 -> error = errorAdapter.fromJson(reader)
        4 -> result = resultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value are both skipped so that the next `hasNext` or `selectName`
          // lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only after the whole object has been read. A missing key is
    // therefore reported whatever its position in the input.
    return GetScoresResponse(
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        result = result
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetScoresResponse?) {
    // Null values are refused here. Callers that need JSON null must wrap this adapter with
    // `nullSafe()`.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("methodName")
    stringAdapter.toJson(writer, value_.methodName)
    writer.name("now")
    longAdapter.toJson(writer, value_.now)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * A capacity of 39 fits "GeneratedJsonAdapter(" (21), "GetScoresResponse" (17) and ")" (1), so
   * the builder never grows.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetScoresResponse").append(')') }
}
