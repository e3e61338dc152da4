/*
 * Shared idle onboarding state with no fields.
 */
package app.account2;

public final class IdleState implements OnboardingState {
   public static final IdleState INSTANCE = new IdleState();
}
