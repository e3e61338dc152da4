/*
 * A ProfileNavigationAction that carries one SkillLevelSkill value as its payload.
 */
package app.profile3

import app.model.SkillLevelSkill

data class GoToEditSkillLevelScreen(val skillLevelSkill: SkillLevelSkill) :
    ProfileNavigationAction
