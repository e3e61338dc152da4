/*
 * Verification state holding an email address together with its EmailVerification value.
 */
package app.dashboard

import app.account.ClubSpec as EmailVerification

data class EnabledState(
    val email: String,
    val verification: EmailVerification
) : VerificationState {
    override fun toString(): String = "Enabled(email=$email, verification=$verification)"
}
