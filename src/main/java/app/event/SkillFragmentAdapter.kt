/*
 * Converts a SkillFragment to and from the fields of a JSON object in the companion's toJson and
 * fromJson. The enum is carried as its rawValue string and the Instant as ISO_INSTANT text.
 * fromJson turns these back with a lookup by rawValue and with Instant.parse. Only handicap may be
 * missing or null.
 */
package app.event

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

import app.type.SkillLevel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class SkillFragmentAdapter : Adapter<SkillFragment> {
  companion object {
    /**
     * The index order gives the branch numbers 0 to 2 in fromJson.
     */
    val FIELD_NAMES = listOf(
      "skillLevel",
      "handicap",
      "lastUpdated"
    )

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SkillFragment) {
      writer.name("skillLevel")
      // Writes the enum's rawValue string, and fromJson maps it back by comparing the same field.
      writer.value(
        value.skillLevel.rawValue
      )
      writer.name("handicap")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.handicap)
      writer.name("lastUpdated")
      writer.value(
        DateTimeFormatter.ISO_INSTANT.format(value.lastUpdated)
      )
    }

    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkillFragment {
      var skillLevel: SkillLevel? = null
      var handicap: Int? = null
      var lastUpdated: Instant? = null

      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> {
            val rawValue = reader.nextString()!!
            // Unrecognised raw values map to UNKNOWN__
            skillLevel = SkillLevel.values().firstOrNull { it.rawValue == rawValue } ?: SkillLevel.UNKNOWN__
          }
          1 -> handicap = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // A null lastUpdated throws at nextString()!! before Instant.parse is reached.
          2 -> lastUpdated = Instant.parse(
            reader.nextString()!!
          )
          else -> break@loop
        }
      }

      // A missing skillLevel or lastUpdated makes its !! throw, while a missing handicap stays
      // null.
      return SkillFragment(
        skillLevel = skillLevel!!,
        handicap = handicap,
        lastUpdated = lastUpdated!!
      )
    }
  }
}
