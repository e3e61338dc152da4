/*
 * Turns each click on the checkbox layout's invalidate button into a QuitCreateProfile intent for
 * the fragment. Collection keeps suspending while the click flow is active, and the cast throws if
 * the button is not a ClubCheckbox.
 */
package app.onboarding

import app.account2.QuitCreateProfile
import app.databinding.EnterProfileNameBinding
import com.dralatia.library.view.customViews.ClubCheckbox
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

internal suspend fun EnterProfileNameClickCollector2(
    binding: EnterProfileNameBinding,
    fragment: OnboardingEnterProfileNameFragment,
) {
    (binding.checkboxLayout.invalidateButton as ClubCheckbox).onClick
        .collect { _ -> fragment.sendIntent(QuitCreateProfile) }
}
