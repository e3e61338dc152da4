/*
 * Carries the chosen skill level; the coordinator stores it, then advances.
 */
package app.completeprofile2

import app.model.PlayerProfile

internal data class AddSkillLevelCompleted(val skill: PlayerProfile) : CompleteProfileAction
