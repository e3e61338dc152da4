/*
 * Marker type for navigation effects that adds nothing to UiEffect.
 */
package app.account2;

import app.mvi.UiEffect;

public interface NavigationEffect extends UiEffect {
}
