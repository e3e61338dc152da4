/*
 * Forwards the chosen skill item to the select-skill fragment as a GoToNextStepWithLevel intent;
 * execute does nothing else, so each call sends one intent.
 */
package app.onboarding.skilllevel

import app.handicap2.GoToNextStepWithLevel
import app.model.SkillLevelSkill
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.CompleteProfileSelectSkillFragment

class SelectSkillCoroutine(
        private val fragment: CompleteProfileSelectSkillFragment,
        private val skillItem: SkillLevelSkill
) {

    suspend fun execute() {
        fragment.sendIntent(GoToNextStepWithLevel(skillItem))
    }

}
