/*
 * Sends the WelcomeFirstIntent object through the welcome fragment each time it is invoked.
 */
package app.onboarding

import app.account2.WelcomeFirstIntent
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment

class WelcomeFirstActionSender(private val fragment: WelcomeFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(WelcomeFirstIntent)
    }
}
