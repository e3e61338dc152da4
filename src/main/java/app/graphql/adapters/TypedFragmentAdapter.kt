package app.graphql.adapters

import app.event.SkillFragmentAdapter
import app.graphql.Skill
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2
import q4.e_2

/**
 * Builds a Skill from one object read twice: once for __typename, then again for the fragment's
 * own fields.
 */
object TypedFragmentAdapter : a_2<Skill> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun j(reader: d_2, customScalarAdapters: i): Skill {
    var typename: String? = null
    while (reader.V(RESPONSE_NAMES) == 0) {
      typename = c_2.a.j(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.W()
    val skillFragment = SkillFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The !! throws if the loop above never assigned typename.
    return Skill(
      typename = typename!!,
      skillFragment = skillFragment
    )
  }

  override fun n(writer: e_2, customScalarAdapters: i, value: Skill) {
    writer.f0("__typename")
    c_2.a.n(writer, customScalarAdapters, value.typename)
    SkillFragmentAdapter.toJson(writer, customScalarAdapters, value.skillFragment)
  }
}
