/*
 * Turns GdoRegisterResponse into JSON and back with Moshi. fromJson reads keys in any order,
 * delegates each value to a field adapter created once from the Moshi instance, and then requires
 * methodName, now and status before it builds the object. result and error may be missing or null.
 * toJson always emits the five names in a fixed order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class GdoRegisterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GdoRegisterResponse>() {
  /**
   * The list position of each name is the branch number that fromJson matches on, so changing this
   * order means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "methodName", "now",
      "status", "error")

  /**
   * Declared nullable, so a JSON null for result is stored as null instead of failing.
   */
  private val resultAdapter: JsonAdapter<CreateUserResult?> =
      moshi.adapter(CreateUserResult::class.java, emptySet(), "result")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "methodName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "now")

  private val baseErrorAdapter: JsonAdapter<BaseError?> =
      moshi.adapter(BaseError::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(GdoRegisterResponse)"

  override fun fromJson(reader: JsonReader): GdoRegisterResponse {
    var result: CreateUserResult? = null
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only result and error accept null. The other three throw on an explicit null right away.
        0 -> result = resultAdapter.fromJson(reader)
        1 -> methodName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)
        2 -> now = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now",
            reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        4 -> error = baseErrorAdapter.fromJson(reader)
        -1 -> {
          // Keys outside the five known names are dropped with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared throw here. For a key that appears twice, the later
    // value overrides the earlier one.
    return GdoRegisterResponse(
        result = result,
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName",
            reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: GdoRegisterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null result or error still gets its name written. Whether the null value shows up depends
    // on the writer's serializeNulls setting.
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
