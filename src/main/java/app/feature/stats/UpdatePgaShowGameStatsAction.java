package app.feature.stats;

import app.mvi.Callback;

/**
 * Declares no members; implementers are typed as Callback through it.
 */
public interface UpdatePgaShowGameStatsAction extends Callback {
    /** Asks for the game mode's overview (ShowOverview, with the signed-in player's id). */
    final class OpenOverview implements UpdatePgaShowGameStatsAction {
        public static final OpenOverview INSTANCE = new OpenOverview();

        private OpenOverview() {
        }
    }
}
