package app.graphql.adapters

import app.graphql.VerifyEmailData
import app.graphql.VerifyEmailResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object VerifyEmailMutationAdapter : a_2<VerifyEmailData> {
  val RESPONSE_NAMES = listOf("verifyEmail")

  override fun j(reader: d_2, customScalarAdapters: i): VerifyEmailData {
    var verifyEmail: VerifyEmailResult? = null
    // UserQueryAdapter requires its own user field, but verifyEmail may stay null here and is
    // passed on as null.
    while (reader.V(RESPONSE_NAMES) == 0) {
      verifyEmail = c_2.a(c_2.b(UserQueryAdapter,
          false)).j(reader, customScalarAdapters)
    }
    return VerifyEmailData(
      verifyEmail = verifyEmail
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: VerifyEmailData) {
    writer.f0("verifyEmail")
    c_2.a(c_2.b(UserQueryAdapter, false)).n(writer, customScalarAdapters, value.verifyEmail)
  }
}
