package app.graphql.adapters

import app.graphql.FollowResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object FollowedAdapter : a_2<FollowResult> {
  val RESPONSE_NAMES = listOf("followed")

  override fun j(reader: d_2, customScalarAdapters: i): FollowResult {
    var followed: Boolean? = null
    // A repeated "followed" key keeps the last value read.
    while (reader.V(RESPONSE_NAMES) == 0) {
      followed = c_2.e.j(reader, customScalarAdapters)
    }
    // followed is required, and the !! throws when the key is missing.
    return FollowResult(
      followed = followed!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: FollowResult) {
    writer.f0("followed")
    c_2.e.n(writer, customScalarAdapters, value.followed)
  }
}
