/*
 * Deferred call that redraws one segmented button item, using the captured scope, dark color set,
 * modifier, key and selection handler, whenever a composer invokes it.
 */
package app.segmented;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;

import app.collections.ObjectList;

import app.functions.Function1;
import app.functions.SuspendFunction2;

import app.layout.Modifier;

import app.ui7.SegmentedButtons;

import app.lang.Unit;

public final class SegmentedButtonRecomposer implements SuspendFunction2 {
    public final ObjectList scope;
    public final SegmentedButtonDarkColors colorSet;
    public final Modifier modifier;
    public final Object key;
    public final Function1 onSelect;

    /**
     * The flags argument is accepted but not kept. invoke always passes a fixed value through
     * updateChangedFlags.
     */
    public SegmentedButtonRecomposer(ObjectList scope, SegmentedButtonDarkColors colorSet, Modifier modifier, Object key, Function1 onSelect, int flags) {
        this.scope = scope;
        this.colorSet = colorSet;
        this.modifier = modifier;
        this.key = key;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SegmentedButtons.SegmentedButtonItem(this.scope, this.colorSet, this.modifier, this.key, this.onSelect, composer, ComposerSetters.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
