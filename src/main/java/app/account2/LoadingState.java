/*
 * Shared loading onboarding state with no fields.
 */
package app.account2;

public final class LoadingState implements OnboardingState {
   public static final LoadingState INSTANCE = new LoadingState();
}
