/*
 * Sends NoneIntent to the given fragment through its own sendIntent.
 */
package app.onboarding.skilllevel

import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment

suspend fun sendDoneEffectCoroutine(fragment: SkillLevelInfoExtendedFragment) {
    fragment.sendIntent(NoneIntent)
}
