/*
 * Sends the login intent, imported as GdoStartIntent, to the fragment once and then returns.
 */
package app.onboarding

import app.account2.GdoLoginIntent.INSTANCE as GdoStartIntent
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment

internal suspend fun GdoStartCollector(
    fragment: OnboardingGdoFragment,
) {
    fragment.sendIntent(GdoStartIntent)
}
