/*
 * Single shared WelcomeState instance with no fields, compared by identity.
 */
package app.account2;

public final class LoadingState2 extends WelcomeState {
    public static final LoadingState2 INSTANCE = new LoadingState2();
}
