/*
 * Sends the WelcomeSecondIntent object through the welcome fragment each time it is invoked.
 */
package app.onboarding

import app.account2.WelcomeSecondIntent
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment

class WelcomeSecondActionSender(private val fragment: WelcomeFragment) {
    suspend operator fun invoke() {
        fragment.sendIntent(WelcomeSecondIntent)
    }
}
