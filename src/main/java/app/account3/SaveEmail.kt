/*
 * Intent asking to submit the email, or to revalidate it if not yet Valid.
 */
package app.account3

data class SaveEmail(val email: String) : EmailSignupIntent {
    override fun toString(): String = "Save(email=$email)"
}
