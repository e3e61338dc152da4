package app.graphql.adapters

import app.event.UserFragment
import app.event.UserFragmentAdapter
import app.graphql.UserWrapper
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps one user object: the loop reads "__typename", and UserFragmentAdapter reads the other
 * fields.
 */
object UserItemAdapter : a_2<UserWrapper> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): UserWrapper {
    var __typename: String? = null
    var userFragment: UserFragment? = null

    while (true) {
      when (reader.V(RESPONSE_NAMES)) {
        0 -> __typename = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // UserFragmentAdapter reads from the same reader only after the loop and W; keep this order.
    reader.W()
    userFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename!! throws NullPointerException if the input lacked "__typename".
    return UserWrapper(
        typename = __typename!!,
        userFragment = userFragment
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: UserWrapper) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)

    UserFragmentAdapter.RESPONSE_NAMES
    UserFragmentAdapter.toJson(writer, customScalarAdapters, value.userFragment)

  }
}
