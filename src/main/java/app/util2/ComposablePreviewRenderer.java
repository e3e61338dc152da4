/*
 * Deferred call that draws one of two fixed screens on the given composer. Kind 0 draws the config
 * preview, and any other kind draws placeholder stats.
 */
package app.util2;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;

import app.functions.SuspendFunction2;

import app.ui7.ConfigStore;
import app.ui7.StatsUiUtils;

import app.lang.Unit;

public final class ComposablePreviewRenderer implements SuspendFunction2 {
    public final int kind;

    public ComposablePreviewRenderer(int unused, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.kind;
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                ((Integer) obj2).intValue();
                // The second argument is only unboxed. Each branch passes the same fixed flag
                // value through updateChangedFlags, ahead of the composer.
                ConfigStore.Preview(ComposerSetters.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                StatsUiUtils.PlaceholderStats(ComposerSetters.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
