/*
 * Sends the ThreeEvents.Third intent through the sign-up fragment each time it is invoked.
 */
package app.onboarding

import app.account2.ThreeEvents
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpAppleActionSender(private val fragment: SignUpWithEmailFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(ThreeEvents.Third)
    }
}
