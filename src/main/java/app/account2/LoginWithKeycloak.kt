package app.account2

import qi.i

/**
 * This effect carries the authorization request for this login.
 */
data class LoginWithKeycloak(
    val authorizationRequest: i
) : OnboardingEffect
