/*
 * A NavigationEffect carrying the chosen profile name as a plain String.
 */
package app.account2

internal data class GoToWelcomeScreen(val profileName: String) : NavigationEffect
