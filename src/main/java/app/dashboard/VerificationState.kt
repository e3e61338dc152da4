package app.dashboard

/**
 * The e-mail verification message at the top of Home: shown ([EnabledState], with the address and
 * where its verification stands) or hidden ([MenuState]).
 */
sealed interface VerificationState

/** HomeState's name for [VerificationState]. */
typealias EmailVerification = VerificationState

/** No verification message. */
object MenuState : VerificationState
