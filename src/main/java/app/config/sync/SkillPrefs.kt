/*
 * A property delegate that keeps a PlayerProfile as text in the "skill" preference: reads parse it
 * with SkillString, and writes encode it according to its subtype.
 */
package app.config.sync

import android.content.SharedPreferences
import app.model.HandicapSkill
import app.model.PlayerProfile
import app.model.SkillLevelSkill
import app.skill.SkillString
import app.wifi.PrefsWriter
import kotlin.reflect.KProperty

class SkillPrefs(private val preferences: SharedPreferences) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): PlayerProfile? {
        // A missing key returns null without calling the parser.
        return preferences.getString("skill", null)?.let { preference ->
            SkillString.buildSkillFromString(preference)
        }
    }

    // Stored as "<kind> <value> <createdOn>" separated by spaces.
    operator fun setValue(thisRef: Any?, property: KProperty<*>, skill: PlayerProfile?) {
        // A null skill passes null to PrefsWriter. Any subtype other than the two listed throws,
        // which leaves the stored value unchanged.
        val value = skill?.let {
            val createdOn = it.createdOn.toString()
            when (it) {
                is SkillLevelSkill -> listOf("skill_level", it.skillLevel.name, createdOn)
                is HandicapSkill -> listOf("handicap", it.handicap.toString(), createdOn)
                else -> throw IllegalArgumentException("No stored form for the skill $it")
            }.joinToString(" ")
        }
        PrefsWriter.put(preferences, "skill", value)
    }
}
