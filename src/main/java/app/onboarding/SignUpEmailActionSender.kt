/*
 * Sends the single GdoLoginIntent instance through the sign-up fragment each time it is invoked.
 */
package app.onboarding

import app.account2.GdoLoginIntent
import com.dralatia.library.view.fragments.onboarding.SignUpWithEmailFragment

class SignUpEmailActionSender(private val fragment: SignUpWithEmailFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(GdoLoginIntent.INSTANCE)
    }
}
