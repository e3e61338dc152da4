package app.ui5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dralatia.library.R
import com.dralatia.library.view.model.SkillLevel

/** The icon, name and description that the screens show for each skill level. */
object SkillLevels {
    data class Info(@DrawableRes val imageRes: Int, @StringRes val title: Int, @StringRes val subtitle: Int)

    @JvmStatic
    fun infoFor(skillLevel: SkillLevel): Info = when (skillLevel) {
        SkillLevel.BEGINNER -> Info(R.drawable.ic_skill_level_beginner, R.string.skill_level_beginner, R.string.skill_level_beginner_description)
        SkillLevel.NOVICE -> Info(R.drawable.ic_skill_level_novice, R.string.skill_level_novice, R.string.skill_level_novice_description)
        SkillLevel.INTERMEDIATE -> Info(R.drawable.ic_skill_level_intermediate, R.string.skill_level_intermediate, R.string.skill_level_intermediate_description)
        SkillLevel.ADVANCED -> Info(R.drawable.ic_skill_level_advanced, R.string.skill_level_advanced, R.string.skill_level_advanced_description)
        SkillLevel.ELITE -> Info(R.drawable.ic_skill_level_elite, R.string.skill_level_elite, R.string.skill_level_elite_description)
    }
}

/** The level's icon, name and description ([SkillLevels.infoFor]), as the skill levels' info page calls it. */
fun SkillLevel.toDisplay(): SkillLevels.Info = SkillLevels.infoFor(this)
