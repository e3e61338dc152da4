/*
 * Single shared WelcomeState instance with no fields, compared by identity.
 */
package app.account2;

public final class ErrorState3 extends WelcomeState {
    public static final ErrorState3 INSTANCE = new ErrorState3();
}
