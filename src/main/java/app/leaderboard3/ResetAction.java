/*
 * Stateless singleton state; one shared instance, compared by identity.
 */
package app.leaderboard3;

public final class ResetAction implements UiState {
    public static final ResetAction instance = new ResetAction();
}
