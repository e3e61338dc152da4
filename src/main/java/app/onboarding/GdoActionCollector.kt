package app.onboarding

import app.account2.AppAuthCompletedAction
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import net.openid.appauth.AuthorizationException as f_2
import net.openid.appauth.AuthorizationResponse as j_2

internal suspend fun GdoActionCollector(
    fragment: OnboardingGdoFragment,
    response: j_2?,
    ex: f_2?,
) {
    // Either response or ex may be null; both travel together in one action.
    fragment.sendIntent(AppAuthCompletedAction(response, ex))
}
