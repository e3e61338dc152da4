package com.dralatia.library.service.api.user.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import com.dralatia.library.service.response.BaseError
import app.core3.b_2

/**
 * Reads and writes VerifyCodeResponse. methodName, now and status must be present and non-null;
 * error and result may be missing.
 */
class VerifyCodeResponseJsonAdapter (
  moshi: z_2
) : l<VerifyCodeResponse>() {
  /**
   * The position of each key here is the branch number in the read loop, so this order and the
   * branches must change together.
   */
  private val options: b_2 = b_2.x(
      "methodName",
      "now",
      "status",
      "error",
      "result")

  /**
   * Used for both methodName and status.
   */
  private val stringAdapter: l<String> = moshi.b<String>(String::class.javaObjectType,
      emptySet(), "methodName")

  private val longAdapter: l<Long> = moshi.b<Long>(Long::class.javaPrimitiveType, emptySet(),
      "now")

  private val baseErrorAdapter: l<BaseError?> = moshi.b<BaseError?>(BaseError::class.java,
      emptySet(), "error")

  private val verifyCodeResultAdapter: l<VerifyCodeResult?> =
      moshi.b<VerifyCodeResult?>(VerifyCodeResult::class.java, emptySet(), "result")

  override fun a(reader: o_2): VerifyCodeResponse {
    reader.c()
    var methodName: String? = null
    var now: Long? = null
    var status: String? = null
    var error: BaseError? = null
    var result: VerifyCodeResult? = null
    while (reader.hasNext()) {
      when (reader.y(this.options)) {
        -1 -> {
          reader.D()
          reader.z()
        }
        // An explicit null on a required key throws here. Absence is only detected after the loop.
        0 -> methodName = this.stringAdapter.a(reader) ?: throw e_2.j("methodName",
            "methodName", reader)
        1 -> now = this.longAdapter.a(reader) ?: throw e_2.j("now", "now", reader)
        2 -> status = this.stringAdapter.a(reader) ?: throw e_2.j("status", "status",
            reader)
        3 -> error = this.baseErrorAdapter.a(reader)
        4 -> result = this.verifyCodeResultAdapter.a(reader)
      }
    }
    reader.o()
    // error and result are passed through as null when absent.
    return VerifyCodeResponse(
        methodName = methodName ?: throw e_2.e("methodName", "methodName", reader),
        now = now ?: throw e_2.e("now", "now", reader),
        status = status ?: throw e_2.e("status", "status", reader),
        error = error,
        result = result)
  }

  override fun e(writer: r_2, value_: VerifyCodeResponse?) {
    // Null values are rejected; callers needing nullable output must wrap this adapter.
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
    this.verifyCodeResultAdapter.e(writer, value_.result)
    writer.l()
  }

  /**
   * Capacity 40 equals the text length: 21 + 18 + 1.
   */
  override fun toString(): String =
      buildString(40) { append("GeneratedJsonAdapter(VerifyCodeResponse)") }
}
