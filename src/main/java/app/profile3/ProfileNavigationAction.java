/*
 * Marker interface that lets profile navigation actions, such as GoToMyBag, be used as UiEffect
 * values.
 */
package app.profile3;

import app.mvi.UiEffect;

public interface ProfileNavigationAction extends UiEffect {
}
