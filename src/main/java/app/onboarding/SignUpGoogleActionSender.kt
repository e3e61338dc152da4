/*
 * Sends the single KeycloakLoginIntent instance through the sign-up fragment each time it is
 * invoked.
 */
package app.onboarding

import app.account2.KeycloakLoginIntent
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpGoogleActionSender(private val fragment: SignUpWithEmailFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(KeycloakLoginIntent.INSTANCE)
    }
}
