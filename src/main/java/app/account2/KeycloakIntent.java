/*
 * Marker type for Keycloak intents that adds nothing beyond Callback.
 */
package app.account2;

import app.mvi.Callback;

public interface KeycloakIntent extends Callback {
}
