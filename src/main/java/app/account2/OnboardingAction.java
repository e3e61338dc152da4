/*
 * Empty marker interface for onboarding actions, with no supertype.
 */
package app.account2;

public interface OnboardingAction {
}
