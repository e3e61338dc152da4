package app.graphql.adapters

import app.event.UserFragment
import app.event.UserFragmentAdapter
import app.graphql.CompleteUser
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps a complete user: the loop reads "__typename", and UserFragmentAdapter reads the remaining
 * fields.
 */
object CompleteUserAdapter : a_2<CompleteUser> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): CompleteUser {
    var __typename: String? = null
    var userFragment: UserFragment? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fragment is read from this same reader after the loop and W, so this order matters.
    reader.W()
    userFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException if the input had no "__typename".
    return CompleteUser(
        typename = __typename!!,
        userFragment = userFragment
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: CompleteUser) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)

    UserFragmentAdapter.RESPONSE_NAMES
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.userFragment)

  }
}
