/*
 * Holds a skill level, an optional handicap and when it was last updated.
 */
package app.event

import org.threeten.bp.Instant

import app.type.SkillLevel

data class SkillFragment(
  val skillLevel: SkillLevel,
  val handicap: Int?,
  val lastUpdated: Instant,
)
