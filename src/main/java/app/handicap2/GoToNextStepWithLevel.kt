/*
 * A TeeShotData action that HandicapViewModel turns into a NavigateToNextStep effect carrying its
 * level.
 */
package app.handicap2

import app.model.SkillLevelSkill

data class GoToNextStepWithLevel(
    val skillLevel: SkillLevelSkill
) : TeeShotData {
    override fun toString(): String {
        return "GoToNextStep(skillLevel=$skillLevel)"
    }
}
