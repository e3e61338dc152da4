/*
 * Wraps each value from the root view's shared state flow in OnAction and emits it into the
 * dispatcher of the fragment's ProfileNameSignupViewModel. The emits happen in the order the
 * values arrive.
 */
package app.onboarding

import app.account2.ProfileNameSignupViewModel
import app.databinding.EnterProfileNameBinding
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

internal suspend fun SharedStateCollector(
    binding: EnterProfileNameBinding,
    fragment: OnboardingEnterProfileNameFragment,
) {
    binding.root.sharedStateFlow.collect { state ->
        (fragment.viewModel as ProfileNameSignupViewModel)
            .dispatcher
            .emit(OnAction(state))
    }
}
