/*
 * Collects the email field's shared state flow so that each change re-validates the email. The
 * flow goes through StateCollectorWrapper into a kind-0 LoginSubmitHandler.
 */
package app.onboarding

import app.coach.StateCollectorWrapper
import com.dralatia.library.view.fragments.onboarding.LoginFragment

class LoginTextStateCollector(
    private val fragment: LoginFragment,
) {
    suspend fun collect() {
        // With a null binding, nothing is collected and collect returns at once.
        val b = fragment.binding ?: return
        b.email.sharedStateFlow.collect(
            StateCollectorWrapper(
               LoginSubmitHandler(fragment, b, 0),
              20
            )
        )
    }
}
