/*
 * Turns GdoLoginResponse into JSON and back with Moshi. fromJson reads the object's fields in any
 * order into local nullable holders and hands each value to a per-type adapter built once from the
 * Moshi instance. It then checks that the required fields arrived before it builds the object.
 * toJson writes all five fields in a fixed order, using the same adapters.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GdoLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GdoLoginResponse>() {
  /**
   * The position of each name in this list is the case number that selectName returns in fromJson,
   * so reordering these names changes which branch reads which field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName", "now",
      "status", "error")

  private val resultAdapter: JsonAdapter<GdoLoginResult?> =
      moshi.adapter(GdoLoginResult::class.java, emptySet(), "result")

  /**
   * One String adapter serves both the methodName and status fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "methodName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "now")

  private val baseErrorAdapter: JsonAdapter<BaseError?> =
      moshi.adapter(BaseError::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(GdoLoginResponse)"

  /**
   * Each occurrence of a key assigns its holder, so when a key appears twice the last value wins.
   */
  override fun fromJson(reader: JsonReader): GdoLoginResponse {
    var result: GdoLoginResult? = null
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = resultAdapter.fromJson(reader)
        // methodName, now and status refuse an explicit JSON null here, while result and error
        // accept null and keep it.
        1 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)
        2 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now",
            reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        4 -> error = baseErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field that never appeared in the object throws here, after the whole object has
    // been consumed.
    return GdoLoginResponse(
        result = result,
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName",
            reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: GdoLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // result and error are always written as names. Whether a null value actually shows up in the
    // output depends on the writer's serializeNulls setting.
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.name("methodName")
    stringAdapter.toJson(writer, value_.methodName)
    writer.name("now")
    longAdapter.toJson(writer, value_.now)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("error")
    baseErrorAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
