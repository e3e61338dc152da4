/*
 * Deferred call that redraws a whole segmented button group with the captured items, selected
 * index, colors, modifier and change handler.
 */
package app.segmented;

import app.dispatch.Composer;
import app.dispatch.ComposerSetters;

import app.functions.Function1;
import app.functions.SuspendFunction2;

import app.shared.SharedStatement;

import app.layout.Modifier;

import app.ui7.SegmentedButtons;

import java.util.List;

import app.lang.Unit;

public final class SegmentedButtonRecomposerList implements SuspendFunction2 {
    public final SharedStatement colors;
    public final int flags;
    public final Modifier modifier;
    public final Function1 onChange;
    public final int selectedIndex;
    public final List items;

    public SegmentedButtonRecomposerList(List items, int selectedIndex, SharedStatement colors, Modifier modifier, Function1 onChange, int flags) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
        this.modifier = modifier;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This class keeps the constructor's flags and ORs in 1 before updateChangedFlags, so a
        // stored 4 is passed on as 5.
        SegmentedButtons.SegmentedButtonGroup(this.items, this.selectedIndex, this.colors, this.modifier, this.onChange, composer, ComposerSetters.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
