package app.ui5

import app.model.HandicapSkill
import app.model.PlayerProfile
import com.dralatia.library.service.api.user.models.SkillRequest
import java.math.BigDecimal
import java.math.RoundingMode

/** The player's skill in the user API's form: a whole handicap, or a skill level by name. */
object SkillConverter {
    @JvmStatic
    fun toHandicap(handicap: BigDecimal): Int = handicap.setScale(0, RoundingMode.HALF_UP).toInt()

    @JvmStatic
    fun toSkillRequest(skill: PlayerProfile): SkillRequest =
        if (skill is HandicapSkill) SkillRequest(handicap = toHandicap(skill.handicap))
        else SkillRequest(skillLevel = skill.skillLevel.name)
}
