package forms

/**
 * The login screen's third-party sign-in step (SignUpViewModel.formValidator). Its one call,
 * signIn (app/account2/SignInCoroutine.kt), stays out with that sign-in, which the login page has
 * no button to start (README), so the class has no member.
 */
class FormValidator
