/*
 * Reads a skill object by first scanning for __typename, then rewinding and letting
 * SkillFragmentAdapter read the same object for the fragment fields. Writing emits __typename and
 * then the fragment's fields into one object. Rewinding needs a buffered reader such as the one
 * obj(true) supplies.
 */
package app.graphql.adapters

import app.event.SkillFragmentAdapter
import app.graphql.Skill
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter : Adapter<Skill> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Skill {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    val skillFragment = SkillFragmentAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws when __typename is absent, after the fragment has already been read.
    return Skill(
      typename = typename!!,
      skillFragment = skillFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Skill) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    SkillFragmentAdapter.toJson(writer, customScalarAdapters, value.skillFragment)
  }
}
