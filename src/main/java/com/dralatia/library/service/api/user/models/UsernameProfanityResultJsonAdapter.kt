package com.dralatia.library.service.api.user.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.core3.b_2

class UsernameProfanityResultJsonAdapter (
  moshi: z_2
) : l<UsernameProfanityResult>() {
  private val options: b_2 = b_2.x("profane")

  private val booleanAdapter: l<Boolean> = moshi.b<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "profane")

  override fun a(reader: o_2): UsernameProfanityResult {
    reader.c()
    // Boxed so an unseen key stays apart from false until the check after the loop.
    var profane: Boolean? = null
    while (reader.hasNext()) {
      when (reader.y(this.options)) {
        -1 -> {
          reader.D()
          reader.z()
        }
        0 -> profane = this.booleanAdapter.a(reader) ?: throw e_2.j("profane",
            "profane", reader)
      }
    }
    reader.o()
    // A missing profane throws rather than defaulting to false.
    return UsernameProfanityResult(profane = profane ?: throw e_2.e("profane", "profane",
        reader))
  }

  override fun e(writer: r_2, value_: UsernameProfanityResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("profane")
    this.booleanAdapter.e(writer, value_.profane)
    writer.l()
  }

  /**
   * Capacity 45 equals the text length: 21 + 23 + 1.
   */
  override fun toString(): String =
      buildString(45) { append("GeneratedJsonAdapter(UsernameProfanityResult)") }
}
