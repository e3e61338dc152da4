/*
 * Collects the fragment's stateAdapter flow into a kind-0 LoginUiStateCollector, which toggles the
 * login button from each value.
 */
package app.onboarding

import com.dralatia.library.view.fragments.onboarding.LoginFragment

class LoginEventCollector(
    private val fragment: LoginFragment,
) {
    suspend fun collect() {
        fragment.stateAdapter.collect(LoginUiStateCollector(fragment, 0))
    }
}
