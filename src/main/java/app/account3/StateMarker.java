/*
 * Memberless Callback subtype implemented by the StateConstants instances.
 */
package app.account3;

import app.mvi.Callback;

public interface StateMarker extends Callback {
}
