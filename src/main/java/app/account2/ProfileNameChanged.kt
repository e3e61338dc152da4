/*
 * A KeycloakIntent carrying the changed profile name text as a raw String.
 */
package app.account2

internal data class ProfileNameChanged(val text: String) : KeycloakIntent
