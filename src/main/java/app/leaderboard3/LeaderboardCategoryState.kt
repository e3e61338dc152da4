/*
 * Describes one leaderboard category for display: its id, name, group, and optional skill level
 * and tee.
 */
package app.leaderboard3

import app.model.Tee
import app.dralatia.mappers.LeaderboardGroup
import com.dralatia.library.view.model.SkillLevel

data class LeaderboardCategoryState(
    val id: String,
    val name: String,
    val leaderboardGroup: LeaderboardGroup,
    val skillLevel: SkillLevel?,
    val teeType: Tee?
)
