/*
 * Event carrying a created profile's name, printed as ProfileCreated.
 */
package app.account2

data class ProfileCreatedEvent(val profileName: String) : WelcomeMarker {
    override fun toString(): String = "ProfileCreated(profileName=$profileName)"
}
