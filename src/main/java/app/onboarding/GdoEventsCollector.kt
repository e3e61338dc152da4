/*
 * Relays every action from the partner layout's event flow into the dispatcher of the fragment's
 * view model, which is cast to LoginViewModel. Because emit may suspend, actions are handed over
 * one at a time and in order.
 */
package app.onboarding

import app.account2.LoginViewModel as OnboardingGdoViewModel
import app.account2.dispatcher
import bindings.PartnerLayoutBinding as GdoLayoutBinding
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment

internal suspend fun GdoEventsCollector(
    binding: GdoLayoutBinding,
    fragment: OnboardingGdoFragment,
) {
    binding.gdoLayout.eventsFlow.collect { action ->
        (fragment.viewModel as OnboardingGdoViewModel)
            .dispatcher
            .emit(action)
    }
}
