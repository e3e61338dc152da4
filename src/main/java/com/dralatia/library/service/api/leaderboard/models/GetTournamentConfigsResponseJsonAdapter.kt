/*
 * Converts `GetTournamentConfigsResponse` to and from JSON with Moshi. It follows the same rules
 * as the scores reply adapter: `methodName`, `now` and `status` must be present and non-null, or
 * `fromJson` throws. `result` and `error` may be absent or null. Unknown keys are skipped.
 * `toJson` writes the five keys in declaration order, with `result` before `error`.
 */
package com.dralatia.library.service.api.leaderboard.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GetTournamentConfigsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetTournamentConfigsResponse>() {
  /**
   * Here `result` is index 3 and `error` is index 4, the reverse of the scores reply. The `when`
   * in `fromJson` relies on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("methodName", "now", "status",
      "result", "error")

  /**
   * Shared by `methodName` and `status`. Because the type is non-null, a null read from JSON is
   * turned into an exception at the call site.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "methodName")

  /**
   * Reads `now` as a Kotlin `Long`. A JSON null for `now` is rejected in `fromJson`.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "now")

  private val resultAdapter: JsonAdapter<GetTournamentConfigsResult?> =
      moshi.adapter(GetTournamentConfigsResult::class.java, emptySet(), "result")

  private val errorAdapter: JsonAdapter<BaseError?> = moshi.adapter(BaseError::class.java,
      emptySet(), "error")

  override fun fromJson(reader: JsonReader): GetTournamentConfigsResponse {
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var result: GetTournamentConfigsResult? = null
    var error: BaseError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)
        // A JSON null for `now` throws at once. An absent `now` throws only when the object is
        // built.
        1 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // A missing or null `result` or `error` is kept as null, without any error.
        3 -> result = resultAdapter.fromJson(reader)
        4 -> error = errorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the name and the value of any unlisted key, so new server fields do not break
          // decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run after `endObject`, so every key has been read before a missing
    // one is reported.
    return GetTournamentConfigsResponse(
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        result = result,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetTournamentConfigsResponse?) {
    // Null values are refused here. Wrap the adapter with `nullSafe()` to allow them.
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
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.name("error")
    errorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  /**
   * A capacity of 50 is 21 + 28 ("GetTournamentConfigsResponse") + 1.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("GetTournamentConfigsResponse").append(')') }
}
