/*
 * Marker type for onboarding view states that extends ViewState.
 */
package app.account2;

import app.mvi.ViewState;

public interface OnboardingState extends ViewState {
}
