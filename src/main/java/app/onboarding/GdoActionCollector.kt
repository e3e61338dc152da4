package app.onboarding

import app.account2.AppAuthCompletedAction
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import qi.f_2
import qi.j_2

internal suspend fun GdoActionCollector(
    fragment: OnboardingGdoFragment,
    response: j_2?,
    ex: f_2?,
) {
    // Either response or ex may be null; both travel together in one action.
    fragment.sendIntent(AppAuthCompletedAction(response, ex))
}
