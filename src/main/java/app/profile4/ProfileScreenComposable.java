/*
 * Singleton renderer that takes card data, a composer and change flags, and draws either a stats
 * panel or placeholder stats.
 */
package app.profile4;

import app.dispatch.Composer;

import app.functions.ContentRenderer;

import app.ui7.StatsUiUtils;

import app.lang.Unit;

public final class ProfileScreenComposable implements ContentRenderer {
    public static final ProfileScreenComposable instance = new ProfileScreenComposable();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        SessionRecapCardData sessionRecapCardData = (SessionRecapCardData) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        // When neither bit under mask 6 is set, the composer's own change check adds 4 if the data
        // changed or 2 if not. For example, 0 becomes 2 for unchanged data.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(sessionRecapCardData) ? 4 : 2;
        }
        // Shows the stats panel, or a placeholder while there is no card data
        if ((changedFlags & 19) != 18 || !composer.isSkipping()) {
            if (sessionRecapCardData != null) {
                composer.startGroup(1731201843);
                // Only the bits under mask 14 are forwarded to the panel.
                StatsUiUtils.StatsPanel(sessionRecapCardData, composer, changedFlags & 14);
                composer.endGroup(false);
            } else {
                composer.startGroup(1731267997);
                StatsUiUtils.PlaceholderStats(0, composer);
                composer.endGroup(false);
            }
        } else {
            // Reached only when the flags masked by 19 equal 18 and the composer is skipping. In
            // the example above, 2 & 19 is 2, so the body still runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
