/*
 * Deferred call that draws the stored content inside a box of the stored container color whenever
 * a composer invokes it with a change value.
 */
package app.profile4;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;

import app.runtime.ComposableContent;

import app.ui7.StatsUiUtils;

import app.functions.SuspendFunction2;

import app.lang.Unit;

public final class ComposableBackgroundRenderer implements SuspendFunction2 {
    public final long containerColor;
    public final ComposableContent contentRenderer;

    public ComposableBackgroundRenderer(long containerColor, ComposableContent contentRenderer, int unused) {
        this.containerColor = containerColor;
        this.contentRenderer = contentRenderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer arguments = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags given to ColoredBox come from a fixed value passed through updateChangedFlags.
        // The second argument is only unboxed.
        int flags = ComposerSetters.updateChangedFlags(49);
        long color = this.containerColor;
        ComposableContent composableContent = this.contentRenderer;
        StatsUiUtils.ColoredBox(color, composableContent, arguments, flags);
        return Unit.INSTANCE;
    }
}
