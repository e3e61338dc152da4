/*
 * A TeeShotData action; HandicapViewModel only enables the button on it, without reading
 * skillLevel.
 */
package app.handicap2

import app.model.SkillLevelSkill

data class SelectSkillLevel(
    val skillLevel: SkillLevelSkill
) : TeeShotData {
    override fun toString(): String {
        return "SelectSkillLevel(skillLevel=$skillLevel)"
    }
}
