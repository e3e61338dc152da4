package com.dralatia.library.service.api.user.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.core3.b_2

/**
 * Reads and writes VerifyCodeResult, with a single required userToken key.
 */
class VerifyCodeResultJsonAdapter (
  moshi: z_2
) : l<VerifyCodeResult>() {
  private val options: b_2 = b_2.x("userToken")

  private val stringAdapter: l<String> = moshi.b<String>(String::class.java, emptySet(),
      "userToken")

  override fun a(reader: o_2): VerifyCodeResult {
    reader.c()
    // Stays null until seen. If it is still null after the loop, the key was absent and this
    // throws below.
    var userToken: String? = null
    while (reader.hasNext()) {
      when (reader.y(this.options)) {
        -1 -> {
          reader.D()
          reader.z()
        }
        0 -> userToken = this.stringAdapter.a(reader) ?: throw e_2.j("userToken",
            "userToken", reader)
      }
    }
    reader.o()
    return VerifyCodeResult(userToken = userToken ?: throw e_2.e("userToken", "userToken",
        reader))
  }

  override fun e(writer: r_2, value_: VerifyCodeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("userToken")
    this.stringAdapter.e(writer, value_.userToken)
    writer.l()
  }

  /**
   * Capacity 38 equals the text length: 21 + 16 + 1.
   */
  override fun toString(): String =
      buildString(38) { append("GeneratedJsonAdapter(VerifyCodeResult)") }
}
