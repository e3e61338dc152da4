/*
 * Intent carrying an edited password string, printed as PasswordUpdated.
 */
package app.account2

data class UpdatePasswordAction(val password: String) : GdoIntent {
    override fun toString(): String = "PasswordUpdated(password=$password)"
}
