/*
 * Calls signIn on the fragment's lazyTitle value, and skips the call when that value is null.
 */
package app.onboarding

import app.ui6.SignInViewModel
import com.dralatia.library.view.fragments.onboarding.LoginFragment

class LoginPendingActionRunner(private val fragment: LoginFragment) {
    suspend operator fun invoke() {
        (fragment.lazyTitle.value as SignInViewModel?)?.signIn()
    }
}
