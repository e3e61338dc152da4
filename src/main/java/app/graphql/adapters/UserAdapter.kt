package app.graphql.adapters

import app.graphql.UserData
import app.graphql.UserWrapper
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object that has one field, "user".
 */
object UserAdapter : a_2<UserData> {
  val RESPONSE_NAMES = listOf("user")

  override fun j(reader: d_2, customScalarAdapters: i): UserData {
    // Stays null when the "user" field is absent, because only branch 0 assigns it.
    var user: UserWrapper? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> user = c_2.a(c_2.b(UserItemAdapter, true)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return UserData(
      user = user
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: UserData) {
    writer.f0("user")
    c_2.a(c_2.b(UserItemAdapter, true)).n(writer, customScalarAdapters, value.user)
  }
}
