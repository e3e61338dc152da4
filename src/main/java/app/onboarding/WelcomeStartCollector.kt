/*
 * Sends WelcomeStartIntent to the fragment once, with no other work.
 */
package app.onboarding

import app.account2.WelcomeStartIntent
import com.dralatia.library.view.fragments.onboarding.WelcomeFragment

internal suspend fun WelcomeStartCollector(
    fragment: WelcomeFragment,
) {
    fragment.sendIntent(WelcomeStartIntent)
}
