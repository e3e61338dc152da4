package com.dralatia.library.util

import app.model.HandicapSkill
import app.model.PlayerProfile
import app.ui5.SkillConverter

/**
 * The player's skill as the range player's data carries it (UnityData.Skill): a whole handicap, or a skill level by
 * name, as the user API takes it; no skill gives neither.
 */
object ApproachData {
    @JvmStatic
    fun toSkill(skill: PlayerProfile?): UnityData.Skill = when (skill) {
        null -> UnityData.Skill()
        is HandicapSkill -> UnityData.Skill(hcp = SkillConverter.toHandicap(skill.handicap))
        else -> UnityData.Skill(skillLevel = skill.skillLevel.name)
    }
}
