/*
 * Memberless marker interface extending UiEffect, adding no methods of its own.
 */
package app.account3;

import app.mvi.UiEffect;

public interface LinkResultMarker extends UiEffect {
}
