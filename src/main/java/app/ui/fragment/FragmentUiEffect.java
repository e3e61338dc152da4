/*
 * Marker type for fragment UI effects that adds nothing to UiEffect.
 */
package app.ui.fragment;

import app.mvi.UiEffect;

public interface FragmentUiEffect extends UiEffect {
}
