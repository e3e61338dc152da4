/*
 * Handles a click on the action button. An activated button sends NoChangeIntent. Otherwise it
 * sends the subclass's save intent for the current selection, stamped with the current time. With
 * no selection, it sends nothing.
 */
package app.onboarding.skilllevel

import app.handicap2.NoChangeIntent
import app.model.SkillLevelSkill
import org.threeten.bp.OffsetDateTime
import com.google.android.material.button.MaterialButton

suspend fun submitSkillLevelCoroutine(button: MaterialButton, fragment: SkillLevelBaseFragment) {
    val action = if (button.isActivated) NoChangeIntent
    else {
        val state = fragment.skillLevelViewModel.selectedSkillLevel.value
        val selectSkillLevelAction = state?.let {
            SkillLevelSkill(it, OffsetDateTime.now())
        }
        selectSkillLevelAction?.let { fragment.createSaveAction(selectSkillLevelAction) }
    }
    action?.let { fragment.sendIntent(it) }
}
