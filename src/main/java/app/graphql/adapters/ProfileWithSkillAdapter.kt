/*
 * Converts a profile object with required id and profileName strings and an optional nested skill
 * into Profile and back. The two strings go through StringAdapter, while skill is handed to
 * TypedFragmentAdapter inside a buffered, nullable wrapper, so only skill may be null or absent.
 */
package app.graphql.adapters

import app.graphql.Profile
import app.graphql.Skill
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProfileWithSkillAdapter : Adapter<Profile> {
  /**
   * Each name's index here is its branch number in fromJson, so reordering this list means
   * renumbering the when branches.
   */
  val RESPONSE_NAMES = listOf("id", "profileName", "skill")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Profile {
    var id: String? = null
    var profileName: String? = null
    var skill: Skill? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> profileName = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the whole skill object into memory first, giving the nested adapter a
        // reader that can be rewound; a JSON null gives a null skill.
        2 -> skill = TypedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // id and profileName must both be present or this throws; a missing skill simply stays null.
    return Profile(
        id = id!!,
        profileName = profileName!!,
        skill = skill
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Profile) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("profileName")
    StringAdapter.toJson(writer, customScalarAdapters, value.profileName)

    // skill is always written, as JSON null when it is absent.
    writer.name("skill")
    TypedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.skill)

  }
}
