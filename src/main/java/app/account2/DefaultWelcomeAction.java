/*
 * Single shared WelcomeAction instance that carries no data of its own.
 */
package app.account2;

public final class DefaultWelcomeAction implements WelcomeAction {
    public static final DefaultWelcomeAction INSTANCE = new DefaultWelcomeAction();
}
