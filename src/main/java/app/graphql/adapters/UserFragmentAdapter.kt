package app.graphql.adapters

import app.event.UserFragmentFieldsAdapter
import app.graphql.UserWithFragment
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Reads a UserWithFragment from one object in two passes: __typename first, then the fragment's
 * own fields.
 */
object UserFragmentAdapter : a_2<UserWithFragment> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): UserWithFragment {
    var typename: String? = null
    while (reader.V(RESPONSE_NAMES) == 0) {
      typename = c_2.a.j(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.W()
    val userFragment = UserFragmentFieldsAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws if no __typename was read before the rewind.
    return UserWithFragment(
      typename = typename!!,
      userFragment = userFragment
    )
  }

  /**
   * __typename is written ahead of the fragment fields, in the same order j reads them.
   */
  override fun n(writer: e_2, customScalarAdapters: i, value: UserWithFragment) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)
    UserFragmentFieldsAdapter.toJson(writer, customScalarAdapters, value.userFragment)
  }
}
