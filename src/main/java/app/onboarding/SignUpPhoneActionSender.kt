/*
 * Sends the single SkipIntent instance through the sign-up fragment each time it is invoked.
 */
package app.onboarding

import app.account2.SkipIntent
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpPhoneActionSender(private val fragment: SignUpWithEmailFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(SkipIntent.INSTANCE)
    }
}
