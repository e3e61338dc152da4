/*
 * Stateless singleton intent; equality falls back to identity.
 */
package app.player;

public final class ConfirmIntent implements PlayerIntent {
    public static final ConfirmIntent instance = new ConfirmIntent();
}
