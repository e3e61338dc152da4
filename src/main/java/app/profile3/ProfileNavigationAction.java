package app.profile3;

import jc.UiEffect;

/**
 * Marker interface that adds nothing to UiEffect.
 */
public interface ProfileNavigationAction extends UiEffect {
}
