package app.graphql.adapters

import app.graphql.CompleteUser
import app.graphql.CompleteUserData
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads and writes the top-level object that has one field, "completeUser". CompleteUserAdapter
 * maps its value.
 */
object CompleteUserFieldAdapter : a_2<CompleteUserData> {
  val RESPONSE_NAMES = listOf("completeUser")

  override fun j(reader: d_2, customScalarAdapters: i): CompleteUserData {
    // Stays null when "completeUser" is absent, because only branch 0 assigns it.
    var completeUser: CompleteUser? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> completeUser = c_2.a(c_2.b(CompleteUserAdapter, true)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    return CompleteUserData(
      completeUser = completeUser
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: CompleteUserData) {
    writer.f0("completeUser")
    c_2.a(c_2.b(CompleteUserAdapter, true)).n(writer, customScalarAdapters, value.completeUser)
  }
}
