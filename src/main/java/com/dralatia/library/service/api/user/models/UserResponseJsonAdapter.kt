package com.dralatia.library.service.api.user.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import com.dralatia.library.service.response.BaseError
import app.core3.b_2

/**
 * Reads and writes UserResponse. methodName, now and status are required; error and result may be
 * null or absent.
 */
class UserResponseJsonAdapter (
  moshi: z_2
) : l<UserResponse>() {
  /**
   * Branch numbers in the read loop are positions in this list. Reordering or inserting a key
   * means renumbering the branches too.
   */
  private val options: b_2 = b_2.x(
      "methodName",
      "now",
      "status",
      "error",
      "result")

  /**
   * One adapter serves both methodName and status.
   */
  private val stringAdapter: l<String> = moshi.b<String>(String::class.javaObjectType,
      emptySet(), "methodName")

  private val longAdapter: l<Long> = moshi.b<Long>(Long::class.javaPrimitiveType, emptySet(),
      "now")

  private val baseErrorAdapter: l<BaseError?> = moshi.b<BaseError?>(BaseError::class.java,
      emptySet(), "error")

  private val userResultAdapter: l<UserResult?> = moshi.b<UserResult?>(UserResult::class.java,
      emptySet(), "result")

  override fun a(reader: o_2): UserResponse {
    reader.c()
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: UserResult? = null
    while (reader.hasNext()) {
      when (reader.y(this.options)) {
        -1 -> {
          reader.D()
          reader.z()
        }
        // An explicit null on a required key throws here. A missing key is only caught after the
        // object ends.
        0 -> methodName = this.stringAdapter.a(reader) ?: throw e_2.j("methodName",
            "methodName", reader)
        1 -> now = this.longAdapter.a(reader) ?: throw e_2.j("now", "now", reader)
        2 -> status = this.stringAdapter.a(reader) ?: throw e_2.j("status", "status",
            reader)
        3 -> error = this.baseErrorAdapter.a(reader)
        4 -> result = this.userResultAdapter.a(reader)
      }
    }
    reader.o()
    // error and result stay null when their keys never appear.
    return UserResponse(
        methodName = methodName ?: throw e_2.e("methodName", "methodName", reader),
        now = now ?: throw e_2.e("now", "now", reader),
        status = status ?: throw e_2.e("status", "status", reader),
        error = error,
        result = result)
  }

  override fun e(writer: r_2, value_: UserResponse?) {
    // A null value is rejected outright; the message names the wrapper for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("methodName")
    this.stringAdapter.e(writer, value_.methodName)
    writer.q("now")
    this.longAdapter.e(writer, value_.now)
    writer.q("status")
    this.stringAdapter.e(writer, value_.status)
    writer.q("error")
    this.baseErrorAdapter.e(writer, value_.error)
    writer.q("result")
    this.userResultAdapter.e(writer, value_.result)
    writer.l()
  }

  /**
   * Capacity 34 is the exact text length: 21 for the prefix, 12 for the name, 1 for the bracket.
   */
  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(UserResponse)") }
}
