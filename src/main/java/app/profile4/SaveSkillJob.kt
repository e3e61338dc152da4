/*
 * Wraps the chosen skill level in AddSkillLevelCompleted and sends it to the coordinator;
 * SaveHandicapJob sends the same intent type.
 */
package app.profile4

import app.completeprofile2.AddSkillLevelCompleted
import app.model.SkillLevelSkill
import com.dralatia.library.profile.completeProfile.ui.CompleteProfileCoordinatorFragment

suspend fun SaveSkillJob(
    fragment: CompleteProfileCoordinatorFragment,
    skillLevelSkill: SkillLevelSkill,
) {
    fragment.sendIntent(AddSkillLevelCompleted(skillLevelSkill))
}
