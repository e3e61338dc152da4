/*
 * Passes the given QuitCreateProfile action to the fragment unchanged, once, and makes no other
 * call.
 */
package app.onboarding

import app.account2.QuitCreateProfile
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

internal suspend fun NameSubmitCollector(
    fragment: OnboardingEnterProfileNameFragment,
    action: QuitCreateProfile,
) {
    fragment.sendIntent(action)
}
