package app.graphql.adapters

import app.graphql.Follower2
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps a profile with two required fields, "id" and "profileName".
 */
object ProfileNameAdapter : a_2<Follower2> {
  val RESPONSE_NAMES = listOf("id", "profileName")

  override fun j(reader: d_2, customScalarAdapters: i): Follower2 {
    var id: String? = null
    var profileName: String? = null

    while (true) {
      // Branch numbers follow RESPONSE_NAMES order: 0 is "id" and 1 is "profileName". Keep the
      // list and branches aligned.
      when (reader.V(RESPONSE_NAMES)) {
        0 -> id = c_2.a.j(reader, customScalarAdapters)
        1 -> profileName = c_2.a.j(reader, customScalarAdapters)

        else -> break
      }
    }

    // Either !! throws NullPointerException when its field is missing.
    return Follower2(
        id = id!!,
        profileName = profileName!!
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: Follower2) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)

    writer.f0("profileName")
    c_2.a.n(writer, customScalarAdapters, value.profileName)

  }
}
