/*
 * Runs TextStateCollector each time the fragment's view lifecycle reaches RESUMED and cancels it
 * when the lifecycle drops below that state. The call stays suspended until the lifecycle is
 * destroyed.
 */
package app.onboarding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.EnterProfileNameBinding
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment

internal suspend fun LifecycleNameCollector(
    binding: EnterProfileNameBinding,
    fragment: OnboardingEnterProfileNameFragment,
) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        TextStateCollector(binding, fragment)
    }
}
