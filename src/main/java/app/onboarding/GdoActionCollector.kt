/*
 * Sends the AppAuth outcome to the fragment exactly once as an AppAuthCompletedAction. The
 * response and the exception can each be null, and they are passed through unchanged.
 */
package app.onboarding

import app.account2.AppAuthCompletedAction
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

internal suspend fun GdoActionCollector(
    fragment: OnboardingGdoFragment,
    response: AuthorizationResponse?,
    ex: AuthorizationException?,
) {
    fragment.sendIntent(AppAuthCompletedAction(response, ex))
}
