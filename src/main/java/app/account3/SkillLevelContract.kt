package app.account3

import app.model.SkillLevelSkill
import app.mvi.Callback
import java.math.BigDecimal

/*
 * The edit-profile skill-level page's intent and effects, as SkillLevelViewModel, SkillLevelFragment
 * and the page's dialog-result coroutine (app.profile2.skillLevelRequestCoroutine) name them.
 */

/** The handicap the enter-handicap dialog gave. */
data class UpdateHandicap(val handicap: BigDecimal) : Callback

/** Opens the enter-handicap dialog on [handicap]. */
data class ShowEnterHandicapDialog(val handicap: BigDecimal) : ResultMarker

/** The handicap could not be saved. */
data class UpdateHandicapError(val error: Throwable) : ResultMarker

/** Opens the skill-level choice on the player's level. */
data class EditSkillLevel(val skillLevel: SkillLevelSkill) : ResultMarker
