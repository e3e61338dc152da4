/*
 * Marker interface for screen intents, extending Callback with no members of its own.
 */
package app.dashboard;

import app.mvi.Callback;

public interface ScreenIntent extends Callback {
}
