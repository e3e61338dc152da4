/*
 * Collects the password input's shared state flow, passing each state to a StateCollectorWrapper
 * with 21 around a LoginSubmitHandler with 1.
 */
package app.onboarding

import app.coach.StateCollectorWrapper
import com.dralatia.library.view.customViews.textinput.PasswordInputView
import com.dralatia.library.view.fragments.onboarding.LoginFragment

class LoginPasswordStateCollector(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        // Returns at once, collecting nothing, when the fragment's binding is null.
        val binding = fragment.binding ?: return
        (binding.passwordInput as PasswordInputView).sharedStateFlow.collect(
            StateCollectorWrapper(LoginSubmitHandler(fragment, binding, 1), 21),
        )
    }
}
