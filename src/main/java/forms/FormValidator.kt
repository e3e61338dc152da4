package forms

/**
 * The login screen's third-party sign-in step (SignUpViewModel.formValidator). Its one call,
 * signIn (app/account2/SignInCoroutine.kt), waits with the Google sign-in job, so the class has
 * no member yet.
 */
class FormValidator
