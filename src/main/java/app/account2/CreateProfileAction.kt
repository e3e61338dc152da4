/*
 * Intent carrying profile data; toString prints it as CreateProfile.
 */
package app.account2

data class CreateProfileAction(val data: UserProfileData) : GdoIntent {
    override fun toString(): String = "CreateProfile(data=$data)"
}
