/*
 * Marker interface extending UiEffect with no members of its own.
 */
package app.account2;

import app.mvi.UiEffect;

public interface WelcomeMarker extends UiEffect {
}
