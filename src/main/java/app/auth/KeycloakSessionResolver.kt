/*
 * Picks a Keycloak session behind the is_keycloak_enabled flag. With the flag off it returns the
 * token store's fallback session. With it on it asks the Keycloak repository first, and calls
 * resolveSessionFallback only when that gives null.
 */
package app.auth

import app.auth.KeycloakRepository as AppHelper
import app.io.TokenStore as ConfigRepository
import app.io.TokenStore as SessionRepository
import app.remoteconfig.FeatureFlagManager

class KeycloakSessionResolver(
    private val featureFlagManager: FeatureFlagManager,
    private val keycloakRepository: AppHelper,
    private val configRepository: ConfigRepository,
    private val sessionRepository: SessionRepository
) {
    suspend fun resolveKeycloakSession(): KeycloakSession? = if (featureFlagManager.isEnabled(
            "is_keycloak_enabled"
        )
    ) {
        keycloakRepository.getKeycloakSession() ?: resolveSessionFallback()
    } else {
        configRepository.getFallbackSession()
    }

    suspend fun resolveSessionFallback(): KeycloakSession? {
        return if (configRepository.getFallbackSession() != null) {
            // A stored fallback session means the user token is cleared before Keycloak is asked
            // again; without one the result is null.
            sessionRepository.clearUserToken()
            keycloakRepository.getKeycloakSession()
        } else {
            null
        }
    }
}
