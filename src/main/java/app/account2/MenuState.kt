package app.account2

/**
 * What a third-party sign-in on the login page ends in (signInCoroutine's cases: LoginSuccess,
 * LinkRequired, CompleteProfile, AuthErrorAction), which no file declared.
 */
interface MenuState
