/*
 * Collects click events from the checkbox in the profile-name row and hands each one to an
 * EnterProfileNameCallback built for the fragment with 0.
 */
package app.onboarding

import app.databinding.EnterProfileNameBinding
import com.dralatia.library.view.customViews.ClubCheckbox
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

class EnterProfileNameClickCollector(
    private val viewModel: EnterProfileNameBinding,
    private val fragment: OnboardingEnterProfileNameFragment,
) {
    /**
     * Suspends while the onClick flow is collected; the cast throws if the bound checkbox is not a
     * ClubCheckbox.
     */
    suspend operator fun invoke() {
        (viewModel.checkboxRow.checkbox as ClubCheckbox).onClick.collect(
            EnterProfileNameCallback(fragment, 0),
        )
    }
}
