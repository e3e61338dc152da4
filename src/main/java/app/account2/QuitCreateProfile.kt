/*
 * A KeycloakIntent for leaving profile creation, tagged with the LoginType in use.
 */
package app.account2

import app.dralatia.mappers.LoginType

internal data class QuitCreateProfile(val loginType: LoginType) : KeycloakIntent
