/*
 * Marker interface with no members that extends Callback.
 */
package app.account3;

import app.mvi.Callback;

public interface ActionMarker extends Callback {
}
