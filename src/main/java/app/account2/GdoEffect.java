/*
 * Marker type for Gdo effects that adds nothing to UiEffect.
 */
package app.account2;

import app.mvi.UiEffect;

public interface GdoEffect extends UiEffect {
}
