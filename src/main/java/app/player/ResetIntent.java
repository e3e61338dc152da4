/*
 * Stateless singleton intent; one shared instance, compared by identity.
 */
package app.player;

public final class ResetIntent implements PlayerIntent {
    public static final ResetIntent instance = new ResetIntent();
}
