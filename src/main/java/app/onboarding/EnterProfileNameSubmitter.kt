/*
 * Reads the typed profile name and sends a TapCreateProfile intent through the fragment, pairing
 * it with the auth data and third-party value from the fragment's navigation arguments.
 */
package app.onboarding

import app.account2.TapCreateProfile
import app.databinding.EnterProfileNameBinding
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

class EnterProfileNameSubmitter(
    private val viewModel: EnterProfileNameBinding,
    private val fragment: OnboardingEnterProfileNameFragment,
) {
    suspend operator fun invoke() {
        // The text is read once per call, so edits made afterwards are not sent.
        val userName = viewModel.profileNameInput.text
        fragment.sendIntent(
            TapCreateProfile(
                userName = userName,
                authData = fragment.nameArgsDelegate.value.authData,
                thirdParty = fragment.nameArgsDelegate.value.thirdParty,
            )
        )
    }
}
