package com.dralatia.library.service.api.user.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.core3.b_2

/**
 * Reads and writes VerifyCodeRequest, with code as the object's only key.
 */
class VerifyCodeRequestJsonAdapter (
  moshi: z_2
) : l<VerifyCodeRequest>() {
  private val options: b_2 = b_2.x("code")

  private val stringAdapter: l<String> = moshi.b<String>(String::class.java, emptySet(), "code")

  override fun a(reader: o_2): VerifyCodeRequest {
    reader.c()
    var code: String? = null
    while (reader.hasNext()) {
      when (reader.y(this.options)) {
        -1 -> {
          reader.D()
          reader.z()
        }
        // A null code throws at once instead of waiting for the end-of-object check.
        0 -> code = this.stringAdapter.a(reader) ?: throw e_2.j("code", "code", reader)
      }
    }
    reader.o()
    return VerifyCodeRequest(code = code ?: throw e_2.e("code", "code", reader))
  }

  override fun e(writer: r_2, value_: VerifyCodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("code")
    this.stringAdapter.e(writer, value_.code)
    writer.l()
  }

  /**
   * Capacity 39 equals the text length: 21 + 17 + 1.
   */
  override fun toString(): String =
      buildString(39) { append("GeneratedJsonAdapter(VerifyCodeRequest)") }
}
