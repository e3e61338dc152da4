package app.common

import app.event.SkillFragment
import app.model.HandicapSkill
import app.model.PlayerProfile
import app.model.SkillLevelSkill
import com.dralatia.library.view.model.SkillLevel
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * The player's skill as the server's user holds it: a handicap when one is set, else the chosen
 * skill level; both dated by the skill's last update.
 */
fun toPlayerProfile(skill: SkillFragment): PlayerProfile {
    val lastUpdated = OffsetDateTime.ofInstant(skill.lastUpdated, ZoneOffset.UTC)
    return skill.handicap?.let { HandicapSkill(it.toBigDecimal(), lastUpdated) }
        ?: SkillLevelSkill(SkillLevel.valueOf(skill.skillLevel.rawValue), lastUpdated)
}
