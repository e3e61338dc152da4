package app.account2

import account.AuthFinished
import account.LoginRequested
import account.NavigateToSignup
import account.SignInCompleted
import com.dralatia.library.enums.ThirdParty
import com.dralatia.library.view.model.AuthData

// The onboarding start screen's intents, login types, third-party sign-in outcomes and the effects
// LoginViewModel2 names, which no file declared.

/** The start screen's e-mail login button (RetryOnboardingCoroutine). */
object LoginStep : RetryIntent

/** The start screen's main button (SkipOnboardingCoroutine): sign-up. */
object RegisterStep : RetryIntent

/**
 * How the start screen signs in: e-mail and password, or Keycloak when the is_keycloak_enabled
 * flag is on. OnboardingStartFragment reads the ordinal (0 shows the e-mail login link).
 */
enum class OnboardingStartLoginType { Default, Keycloak }

/** What a third-party sign-in (SessionManager.process) ends in. */
sealed interface ThirdPartyLoginResult

/** Signed in, but the profile still misses fields: the profile is completed first. */
data class IncompleteProfile(val thirdParty: ThirdParty, val authData: AuthData) : ThirdPartyLoginResult

/** No account for this third-party user yet. */
object NewAccount : ThirdPartyLoginResult

/** An account whose e-mail is not verified yet. */
object UnverifiedAccount : ThirdPartyLoginResult

/** The e-mail belongs to an account that signs in otherwise: the sign-in must be linked to it first. */
data class ExistingAccount(val authData: AuthData, val provider: ThirdParty) : ThirdPartyLoginResult

/** Signed in with a complete profile. */
object LoggedIn : ThirdPartyLoginResult

/** A third-party user without an account chooses a profile name with their data, as GoToCompleteProfile does. */
internal typealias GoToSignUp = GoToCompleteProfile

/** The start screen's state, intents and effects under the names LoginViewModel2 gives them. */
typealias LoginState = OnboardingStartState
typealias AppAuthStep = RetryIntent
typealias LoginEffect = LoginRequested
typealias RegisterEffect = NavigateToSignup
typealias LoginCompleted = SignInCompleted
typealias CompleteProfileDone = AuthFinished
