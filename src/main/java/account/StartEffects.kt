package account

import app.account2.GdoEffect

/** The onboarding start screen's effects that carry nothing (LoginViewModel2 emits them). */

/** The email login was chosen: the start screen opens the login. */
object LoginRequested : GdoEffect

/** Sign-up was chosen: the start screen opens the sign-up. */
object NavigateToSignup : GdoEffect

/** A sign-in failed without an error of its own: the start screen shows the generic error. */
object AuthUnknownError : GdoEffect

/** Signed in with a complete profile: the start screen hands over to the main navigation. */
object AuthFinished : GdoEffect

/** A third-party sign-in logged in to an existing account: the start screen hands over to the main navigation. */
object SignInCompleted : GdoEffect
