package app.skill

import app.model.HandicapSkill
import app.model.PlayerProfile
import app.model.SkillLevelSkill
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime
import java.math.BigDecimal

/**
 * Reads back the skill that SkillPrefs stores as one string, "<kind> <value> <createdOn>":
 * "skill_level BEGINNER 2024-01-02T10:00Z" or "handicap 12.5 2024-01-02T10:00Z".
 */
object SkillString {

    /** Null for a string of another form, an unknown kind or level, or an unparsable value or time. */
    fun buildSkillFromString(value: String): PlayerProfile? {
        val parts = value.split(" ")
        if (parts.size != 3) return null
        return runCatching {
            val createdOn = OffsetDateTime.parse(parts[2])
            when (parts[0]) {
                "skill_level" -> SkillLevelSkill(SkillLevel.valueOf(parts[1]), createdOn)
                "handicap" -> HandicapSkill(BigDecimal(parts[1]), createdOn)
                else -> null
            }
        }.getOrNull()
    }
}
