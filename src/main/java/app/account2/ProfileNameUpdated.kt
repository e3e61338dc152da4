/*
 * A sign-up intent carrying a new profile name, printed with that field.
 */
package app.account2

data class ProfileNameUpdated(val profileName: String) : SignUpIntent {
    override fun toString() = "ProfileNameUpdated(profileName=${profileName})"
}
