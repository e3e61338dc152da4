/*
 * Wraps a handicap result in AddSkillLevelCompleted and sends it to the coordinator, the same
 * intent type SaveSkillJob uses.
 */
package app.profile4

import app.completeprofile2.AddSkillLevelCompleted
import app.model.HandicapSkill
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun SaveHandicapJob(
    fragment: CompleteProfileCoordinatorFragment,
    handicapSkill: HandicapSkill,
) {
    fragment.sendIntent(AddSkillLevelCompleted(handicapSkill))
}
