/*
 * Intent carrying an edited email string, printed as EmailUpdated.
 */
package app.account2

data class UpdateEmailAction(val email: String) : GdoIntent {
    override fun toString(): String = "EmailUpdated(email=$email)"
}
