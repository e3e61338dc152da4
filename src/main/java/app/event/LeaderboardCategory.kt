package app.event

import config.AgeGroup
import config.Gender
import config.SkillGroup

/**
 * teeId is the only optional field; all grouping fields are required.
 */
data class LeaderboardCategory(
    val keyId: String,
    val name: String,
    val gender: Gender,
    val ageGroup: AgeGroup,
    val skillGroup: SkillGroup,
    val teeId: String?
)
