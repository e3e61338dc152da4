/*
 * Wraps each value from the root view's text state flow in OnAction and emits it into the view
 * model's dispatcher. LifecycleNameCollector starts this again on every resume.
 */
package app.onboarding

import app.account2.ProfileNameSignupViewModel
import app.databinding.EnterProfileNameBinding
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

internal suspend fun TextStateCollector(
    binding: EnterProfileNameBinding,
    fragment: OnboardingEnterProfileNameFragment,
) {
    binding.root.textStateFlow.collect { text ->
        (fragment.viewModel as ProfileNameSignupViewModel)
            .dispatcher
            .emit(OnAction(text))
    }
}
