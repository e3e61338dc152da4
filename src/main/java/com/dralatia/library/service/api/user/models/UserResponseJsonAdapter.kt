/*
 * Converts a UserResponse to and from a JSON object through Moshi. The constructor asks the given
 * Moshi instance for one delegate adapter per field type, and both directions reuse them. fromJson
 * reads the five keys in any order into nullable locals, skips unknown keys, and builds the object
 * only after the closing brace. methodName, now and status must be present and non-null, while
 * error and result may be null or absent. toJson writes all five keys in a fixed order.
 */
package com.dralatia.library.service.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dralatia.library.service.response.BaseError

class UserResponseJsonAdapter (
  moshi: Moshi
) : JsonAdapter<UserResponse>() {
  /**
   * Each position in this list is the index selectName returns in fromJson, so "status" maps to
   * branch 2; reordering the names without renumbering the branches would route values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "methodName",
      "now",
      "status",
      "error",
      "result")

  /**
   * A single String adapter serves both methodName and status; the last argument is only the
   * property name Moshi reports in errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.javaObjectType,
      emptySet(), "methodName")

  /**
   * The primitive long class is requested because now is a non-null Long in the model.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
      "now")

  private val baseErrorAdapter: JsonAdapter<BaseError?> = moshi.adapter<BaseError?>(BaseError::class.java,
      emptySet(), "error")

  private val userResultAdapter: JsonAdapter<UserResult?> = moshi.adapter<UserResult?>(UserResult::class.java,
      emptySet(), "result")

  override fun fromJson(reader: JsonReader): UserResponse {
    reader.beginObject()
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: UserResult? = null
    // An unmatched key yields -1 and is skipped with its value, so extra fields from the server
    // are ignored; a repeated known key simply overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field fails here with unexpectedNull, before the later
        // missing-key check is reached.
        0 -> methodName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodName",
            "methodName", reader)
        1 -> now = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        2 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // error and result take no null check, so an explicit null and an absent key both leave
        // them null.
        3 -> error = this.baseErrorAdapter.fromJson(reader)
        4 -> result = this.userResultAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key never seen leaves its local null, and missingProperty throws; for example
    // {"now":1,"status":"ok"} fails on methodName.
    return UserResponse(
        methodName = methodName ?: throw Util.missingProperty("methodName", "methodName", reader),
        now = now ?: throw Util.missingProperty("now", "now", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        error = error,
        result = result)
  }

  override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    // A null top-level value is rejected here; callers needing null support must wrap the adapter
    // with nullSafe().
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
    // error and result keys are written even when their values are null, and their delegate
    // adapters decide how that value is output.
    writer.name("error")
    this.baseErrorAdapter.toJson(writer, value_.error)
    writer.name("result")
    this.userResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  /**
   * The capacity 34 equals the length of the fixed label, so the builder never grows.
   */
  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(UserResponse)") }
}
