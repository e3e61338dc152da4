/*
 * Sends the resume intent, imported as GdoResumeIntent, to the fragment once and then returns.
 */
package app.onboarding

import app.account2.KeycloakLoginIntent.INSTANCE as GdoResumeIntent
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment

internal suspend fun GdoResumeCollector(
    fragment: OnboardingGdoFragment,
) {
    fragment.sendIntent(GdoResumeIntent)
}
