/*
 * Single shared OnboardingIntent instance with no fields, compared by identity.
 */
package app.account2;

public final class OtherAction implements OnboardingIntent {
    public static final OtherAction INSTANCE = new OtherAction();
}
