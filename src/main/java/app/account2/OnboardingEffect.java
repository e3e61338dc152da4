/*
 * Marker type for onboarding effects that adds nothing to UiEffect.
 */
package app.account2;

import app.mvi.UiEffect;

public interface OnboardingEffect extends UiEffect {
}
