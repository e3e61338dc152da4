package com.dralatia.library.service.api.user.models

import Y9.l
import Y9.o_2
import Y9.r_2
import Y9.z_2
import app.json.types.e_2
import app.core3.b_2

/**
 * Reads and writes UserResult. user is required, and a null or missing value throws.
 */
class UserResultJsonAdapter (
  moshi: z_2
) : l<UserResult>() {
  private val options: b_2 = b_2.x("user")

  private val userAdapter: l<ApiUser> = moshi.b<ApiUser>(ApiUser::class.java, emptySet(), "user")

  override fun a(reader: o_2): UserResult {
    reader.c()
    var user: ApiUser? = null
    while (reader.hasNext()) {
      // Index 0 matches "user" in options; any other key takes the -1 branch and is not stored.
      when (reader.y(this.options)) {
        -1 -> {
          reader.D()
          reader.z()
        }
        0 -> user = this.userAdapter.a(reader) ?: throw e_2.j("user", "user", reader)
      }
    }
    reader.o()
    return UserResult(user = user ?: throw e_2.e("user", "user", reader))
  }

  override fun e(writer: r_2, value_: UserResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.q("user")
    this.userAdapter.e(writer, value_.user)
    writer.l()
  }

  /**
   * Capacity 32 equals the text length: 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(UserResult)") }
}
