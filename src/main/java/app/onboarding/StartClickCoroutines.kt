package app.onboarding

import app.account2.LoginStep
import app.account2.RegisterStep
import app.ui6.SignInViewModel
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The start screen's main button (kind 0 of OnboardingStartClickListener): sign up, or the Keycloak sign-in. */
class SkipOnboardingCoroutine(private val fragment: OnboardingStartFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.intents.send(RegisterStep)
    }
}

/** The start screen's Google button (kind 1): the Google sign-in of the fragment's SignInViewModel. */
class ObserveOnboardingStateCoroutine(private val fragment: OnboardingStartFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.dispatchers.value as SignInViewModel).signIn()
    }
}

/** The start screen's underlined button (kind 2): log in with email and password. */
class RetryOnboardingCoroutine(private val fragment: OnboardingStartFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.intents.send(LoginStep)
    }
}
