/*
 * Marker type for onboarding navigation effects that adds nothing to UiEffect.
 */
package app.account2;

import app.mvi.UiEffect;

public interface OnboardingNavigationEffect extends UiEffect {
}
