/*
 * Describes one leaderboard category by key, name, gender, age group and skill group, with an
 * optional tee id.
 */
package app.event

import app.type.AgeGroup
import app.type.Gender
import app.type.SkillGroup

data class LeaderboardCategory(
    val keyId: String,
    val name: String,
    val gender: Gender,
    val ageGroup: AgeGroup,
    val skillGroup: SkillGroup,
    val teeId: String?
)
