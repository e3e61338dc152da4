package app.session

/**
 * The session resolver under the name the first commit's ServiceProvider gives it (built there from the feature flags,
 * the Keycloak session, the fallback session and the user token, as KeycloakSessionResolver is): one class, the
 * first commit's app.auth.KeycloakSessionResolver, which the clients' NetworkInterceptor takes.
 */
typealias SessionResolver = app.auth.KeycloakSessionResolver
