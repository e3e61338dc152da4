/*
 * Converts SsoLoginResponse to and from a JSON object through Moshi. fromJson scans the keys once,
 * matching each by its position in options and passing the value to the nested adapter for its
 * type, then checks required fields and builds the response after the object closes. toJson writes
 * the same five keys in a fixed order. The nested adapters are obtained from the Moshi instance
 * once, at construction, and reused by every call.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.dralatia.library.service.response.BaseError

class SsoLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SsoLoginResponse>() {
  /**
   * Positions are what the when in fromJson tests: the key "now" yields 2 and goes to longAdapter,
   * so reordering names here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "result",
      "methodName",
      "now",
      "status",
      "error"
  )

  private val nullableSsoLoginResultAdapter: JsonAdapter<SsoLoginResult?> =
      moshi.adapter(SsoLoginResult::class.java,
      emptySet(), "result")

  /**
   * One instance serves both methodName and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "methodName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "now")

  private val nullableBaseErrorAdapter: JsonAdapter<BaseError?> =
      moshi.adapter(BaseError::class.java, emptySet(), "error")

  override fun fromJson(reader: JsonReader): SsoLoginResponse {
    var result: SsoLoginResult? = null
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // result and error accept JSON null and stay null when the key is absent.
        0 -> result = nullableSsoLoginResultAdapter.fromJson(reader)
        // A required key with an explicit null throws here, before the rest of the object is read.
        1 -> methodName = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("methodName", "methodName", reader)
        2 -> now = longAdapter.fromJson(reader) ?:
            throw unexpectedNull("now", "now", reader)
        3 -> status = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("status", "status", reader)
        4 -> error = nullableBaseErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SsoLoginResponse(
        result = result,
        methodName = methodName ?: throw missingProperty("methodName", "methodName", reader),
        now = now ?: throw missingProperty("now", "now", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value: SsoLoginResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableSsoLoginResultAdapter.toJson(writer, value.result)
    writer.name("methodName")
    stringAdapter.toJson(writer, value.methodName)
    writer.name("now")
    longAdapter.toJson(writer, value.now)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("error")
    nullableBaseErrorAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"SsoLoginResponse"})"
}
