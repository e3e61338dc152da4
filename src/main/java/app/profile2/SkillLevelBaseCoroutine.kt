/*
 * Sends StateConstants.secondary to the skill-level fragment as its intent.
 */
package app.profile2

import app.account3.StateConstants
import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment

suspend fun skillLevelBaseCoroutine(fragment: SkillLevelFragment) {
    fragment.sendIntent(StateConstants.secondary)
}
