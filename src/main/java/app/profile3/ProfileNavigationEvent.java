/*
 * Marker interface that groups profile navigation events as Callback values.
 */
package app.profile3;

import app.mvi.Callback;

public interface ProfileNavigationEvent extends Callback {
}
