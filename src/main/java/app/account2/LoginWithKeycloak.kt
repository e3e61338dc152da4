package app.account2

import net.openid.appauth.AuthorizationRequest as i

/**
 * This effect carries the authorization request for this login.
 */
data class LoginWithKeycloak(
    val authorizationRequest: i
) : OnboardingEffect
