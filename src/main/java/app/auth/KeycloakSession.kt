package app.auth

/**
 * The session that KeycloakSessionResolver gives the back end's requests: the bearer token, the sign-in server's
 * (Keycloak) access token or the e-mail sign-in's user token (its fallback session).
 */
typealias KeycloakSession = String
