/*
 * Single shared instance of an onboarding action that has no fields.
 */
package app.account2;

public final class ReadyState implements OnboardingAction {
   public static final ReadyState INSTANCE = new ReadyState();
}
