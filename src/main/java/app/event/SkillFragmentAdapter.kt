package app.event

import golf.config.SkillLevel
import m4.a_2
import m4.c_2
import m4.i
import q4.d_2

abstract class SkillFragmentAdapter : a_2<SkillFragment> {
  companion object {
    val FIELD_NAMES = listOf(
      "skillLevel",
      "handicap",
      "lastUpdated"
    )

    fun toJson(writer: q4.e_2, customScalarAdapters: i, value: SkillFragment) {
      writer.f0("skillLevel")
      // The raw value is written so that fromJson can match it back against SkillLevel.rawValue.
      writer.N(
        value.skillLevel.rawValue
      )
      writer.f0("handicap")
      c_2.i.n(writer, customScalarAdapters, value.handicap)
      writer.f0("lastUpdated")
      writer.N(
        Oi.b_2.i_2.b(value.lastUpdated)
      )
    }

    fun fromJson(reader: d_2, customScalarAdapters: i): SkillFragment {
      var skillLevel: SkillLevel? = null
      var handicap: Int? = null
      var lastUpdated: Mi.f_2? = null

      loop@ while (true) {
        when (reader.V(FIELD_NAMES)) {
          0 -> {
            // A null skillLevel throws here instead of falling back to UNKNOWN__.
            val rawValue = reader.r()!!
            // Unrecognised raw values map to UNKNOWN__
            skillLevel = SkillLevel.values().firstOrNull { it.rawValue == rawValue } ?: SkillLevel.UNKNOWN__
          }
          1 -> handicap = c_2.i.j(reader, customScalarAdapters)
          // A null lastUpdated throws at r()!! before Mi.f_2.p is reached.
          2 -> lastUpdated = Mi.f_2.p(
            reader.r()!!
          )
          else -> break@loop
        }
      }

      // skillLevel and lastUpdated must have been read, or !! throws. handicap stays null when
      // absent.
      return SkillFragment(
        skillLevel = skillLevel!!,
        handicap = handicap,
        lastUpdated = lastUpdated!!
      )
    }
  }
}
