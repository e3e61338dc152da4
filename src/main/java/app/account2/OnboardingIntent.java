/*
 * Marker type for onboarding intents that adds nothing beyond Callback.
 */
package app.account2;

import app.mvi.Callback;

public interface OnboardingIntent extends Callback {
}
