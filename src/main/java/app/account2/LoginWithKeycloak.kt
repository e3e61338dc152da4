/*
 * Defines the onboarding effect that carries an authorization request for a Keycloak login.
 */
package app.account2

import net.openid.appauth.AuthorizationRequest

data class LoginWithKeycloak(
    val authorizationRequest: AuthorizationRequest
) : OnboardingEffect
