/*
 * Sends WelcomeRetryIntent to the fragment once, with no other work.
 */
package app.onboarding

import app.account2.WelcomeRetryIntent
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment

internal suspend fun WelcomeRetryCollector(
    fragment: WelcomeFragment,
) {
    fragment.sendIntent(WelcomeRetryIntent)
}
