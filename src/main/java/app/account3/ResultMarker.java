/*
 * Memberless UiEffect subtype; ErrorStateSingleton is its implementation shown here.
 */
package app.account3;

import app.mvi.UiEffect;

public interface ResultMarker extends UiEffect {
}
