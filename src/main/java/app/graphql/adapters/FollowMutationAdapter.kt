package app.graphql.adapters

import app.graphql.FollowData
import app.graphql.FollowResult
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

object FollowMutationAdapter : a_2<FollowData> {
  val RESPONSE_NAMES = listOf("follow")

  override fun j(reader: d_2, customScalarAdapters: i): FollowData {
    var follow: FollowResult? = null
    // On a repeated key the last "follow" value wins. If the key is absent, follow stays null and
    // is returned as null.
    while (reader.V(RESPONSE_NAMES) == 0) {
      follow = c_2.a(c_2.b(FollowedAdapter, false)).j(reader, customScalarAdapters)
    }
    return FollowData(
      follow = follow
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: FollowData) {
    writer.f0("follow")
    c_2.a(c_2.b(FollowedAdapter, false)).n(writer, customScalarAdapters, value.follow)
  }
}
