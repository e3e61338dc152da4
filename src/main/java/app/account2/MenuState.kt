package app.account2

/**
 * What a third-party sign-in on the login page ends in (signInCoroutine's cases: LoginSuccess,
 * PageLoader, LinkRequired, AuthErrorAction, SignInFailed), which no file declared.
 */
interface MenuState
