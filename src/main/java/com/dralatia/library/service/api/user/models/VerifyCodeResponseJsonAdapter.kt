/*
 * Reads and writes a VerifyCodeResponse as a JSON object with keys methodName, now, status, error
 * and result. Delegate adapters for each field type come from Moshi at construction and are shared
 * by both directions. fromJson gathers the values into nullable locals in any key order and drops
 * unknown keys. It then requires methodName, now and status, while error and result stay null when
 * absent or null. toJson writes all five keys in a fixed order, nested ones included.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class VerifyCodeResponseJsonAdapter (
  moshi: Moshi
) : JsonAdapter<VerifyCodeResponse>() {
  /**
   * The index of each name here is the value selectName returns, and it must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "methodName",
      "now",
      "status",
      "error",
      "result")

  /**
   * This one String adapter reads and writes both methodName and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.javaObjectType,
      emptySet(), "methodName")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
      "now")

  private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter<BaseError?>(BaseError::class.java,
      emptySet(), "error")

  /**
   * Nested result objects are handed to whatever VerifyCodeResult adapter Moshi supplies for that
   * class.
   */
  private val verifyCodeResultAdapter: JsonAdapter<VerifyCodeResult?> =
      moshi.adapter<VerifyCodeResult?>(VerifyCodeResult::class.java, emptySet(), "result")

  override fun fromJson(reader: JsonReader): VerifyCodeResponse {
    reader.beginObject()
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: VerifyCodeResult? = null
    // The loop ends at the closing brace; keys not listed in options give -1 and are skipped along
    // with their values.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // methodName, now and status each reject an explicit JSON null with unexpectedNull, naming
        // the field.
        0 -> methodName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)
        1 -> now = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        2 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // There is no null check on error or result, so {"error":null} and a missing "error" key
        // produce the same object.
        3 -> error = this.baseErrorAdapter.fromJson(reader)
        4 -> result = this.verifyCodeResultAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Construction happens only after endObject, and each missing required field throws
    // missingProperty; for example {"methodName":"m","now":5} fails on status.
    return VerifyCodeResponse(
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        result = result)
  }

  override fun toJson(writer: JsonWriter, value_: VerifyCodeResponse?) {
    // A null argument throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("methodName")
    this.stringAdapter.toJson(writer, value_.methodName)
    writer.name("now")
    this.longAdapter.toJson(writer, value_.now)
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    // error and result are emitted even when they are null, and the delegate adapter writes the
    // value.
    writer.name("error")
    this.baseErrorAdapter.toJson(writer, value_.error)
    writer.name("result")
    this.verifyCodeResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * 40 is the character count of the label, so no resizing occurs.
   */
  override fun toString(): String =
      buildString(40) { append("GeneratedJsonAdapter(VerifyCodeResponse)") }
}
