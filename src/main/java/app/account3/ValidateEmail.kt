/*
 * Intent to validate the given email without submitting it.
 */
package app.account3

data class ValidateEmail(val email: String) : EmailSignupIntent
