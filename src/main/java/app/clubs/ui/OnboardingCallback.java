/*
 * Empty interface required of the onboarding screen's component during injection.
 */
package app.clubs.ui;

public interface OnboardingCallback {
}
