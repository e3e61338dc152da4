package app.account2

/**
 * What a login attempt or a field check tells the e-mail login (SignUpViewModel.profileState,
 * shown by LoginUiStateCollector). The code names this one type four ways.
 */
interface StateMarker

typealias LoginEvent = StateMarker
typealias SignInResult = StateMarker
typealias WelcomeResult = StateMarker

/** The e-mail check's result, under FieldValidationCoroutine's name. */
typealias ValidationResultEvent = EmailValidationResult2
