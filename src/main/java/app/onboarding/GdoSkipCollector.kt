/*
 * Sends the skip intent, imported as GdoSkipIntent, to the fragment once and then returns.
 */
package app.onboarding

import app.account2.SkipIntent.INSTANCE as GdoSkipIntent
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment

internal suspend fun GdoSkipCollector(
    fragment: OnboardingGdoFragment,
) {
    fragment.sendIntent(GdoSkipIntent)
}
