package app.graphql.adapters

import app.graphql.UserWithFragment
import app.graphql.VerifyEmailResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object UserQueryAdapter : a_2<VerifyEmailResult> {
  val RESPONSE_NAMES = listOf("user")

  override fun j(reader: d_2, customScalarAdapters: i): VerifyEmailResult {
    var user: UserWithFragment? = null
    // UserFragmentAdapter is wrapped with true here, and n uses the same wrapping.
    while (reader.V(RESPONSE_NAMES) == 0) {
      user = c_2.b(UserFragmentAdapter,
          true).j(reader, customScalarAdapters)
    }
    // user is required, and the !! throws if the "user" key never appeared.
    return VerifyEmailResult(
      user = user!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: VerifyEmailResult) {
    writer.f0("user")
    c_2.b(UserFragmentAdapter, true).n(writer, customScalarAdapters, value.user)
  }
}
