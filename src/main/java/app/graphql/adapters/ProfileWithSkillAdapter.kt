package app.graphql.adapters

import app.graphql.Profile
import app.graphql.Skill
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Maps a profile where "id" and "profileName" are required and "skill" may be null.
 */
object ProfileWithSkillAdapter : a_2<Profile> {
  val RESPONSE_NAMES = listOf("id", "profileName", "skill")

  override fun j(reader: d_2, customScalarAdapters: i): Profile {
    var id: String? = null
    var profileName: String? = null
    var skill: Skill? = null

    while (true) {
      // Branch numbers follow RESPONSE_NAMES order: 0 is "id", 1 is "profileName" and 2 is
      // "skill".
      when (reader.V(RESPONSE_NAMES)) {
        0 -> id = c_2.a.j(reader, customScalarAdapters)
        1 -> profileName = c_2.a.j(reader, customScalarAdapters)
        2 -> skill = c_2.a(c_2.b(TypedFragmentAdapter, true)).j(reader, customScalarAdapters)

        else -> break
      }
    }

    // id!! and profileName!! throw NullPointerException when missing; skill stays null when
    // absent.
    return Profile(
        id = id!!,
        profileName = profileName!!,
        skill = skill
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: Profile) {
    writer.f0("id")
    c_2.a.n(writer, customScalarAdapters, value.id)

    writer.f0("profileName")
    c_2.a.n(writer, customScalarAdapters, value.profileName)

    writer.f0("skill")
    c_2.a(c_2.b(TypedFragmentAdapter, true)).n(writer, customScalarAdapters, value.skill)

  }
}
