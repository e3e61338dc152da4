package app.feature.stats;

import app.mvi.Callback;

/**
 * Declares no members; implementers are typed as Callback through it.
 */
public interface UpdatePgaShowGameStatsAction extends Callback {
    /** Asks for the mode's info popover (ShowInfoPopOver, in the player's distance unit), which the list page shows. */
    final class OpenOverview implements UpdatePgaShowGameStatsAction {
        public static final OpenOverview INSTANCE = new OpenOverview();

        private OpenOverview() {
        }
    }
}
