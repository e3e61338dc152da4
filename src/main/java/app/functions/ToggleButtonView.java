/*
 * ToggleBase subclass whose toggle depends on a mode fixed at construction and on the owner type
 * it serves. Modes 0 and 1 leave the base state alone and only report the opposite of the current
 * checked flag. They find the listener through a MenuState or a TeeShotData owner. Any other mode
 * runs the base toggle first and then reports the resulting flag through a ToggleState owner.
 */
package app.functions;

import android.content.Context;

import app.ui.style.PagerScrollListener;
import app.view.CheckedChangeListener;
import app.view.ToggleBase;
import app.view.ToggleSource;

import actionmodel.ToggleStyle;

import java.util.ArrayList;

public final class ToggleButtonView extends ToggleBase {
    public final int mode;
    public final ToggleSource owner;

    public ToggleButtonView(ToggleSource toggleSource, Context context, ArrayList arrayList, ArrayList arrayList2, ToggleStyle toggleStyle, ToggleStyle toggleStyle2, int mode) {
        // The last three base arguments are always null here.
        super(context, arrayList, arrayList2, toggleStyle, toggleStyle2, null, null, null);
        this.mode = mode;
        this.owner = toggleSource;
    }

    @Override
    public final void toggle() {
        switch (this.mode) {
            case 0:
                // Mode 0 requires a MenuState owner; any other owner type throws
                // ClassCastException here.
                CheckedChangeListener checkedChangeListener = ((MenuState) this.owner).getCheckedChangeListener();
                // Sends the opposite of checked without changing it here. For example, checked
                // true sends false.
                if (checkedChangeListener != null) {
                    ((PagerScrollListener) checkedChangeListener).onToggle(this.checked ^ true);
                    return;
                }
                return;
            case 1:
                // Mode 1 requires a TeeShotData owner, and the listener must be a
                // PagerScrollListener.
                CheckedChangeListener checkedChangeListener2 = ((TeeShotData) this.owner).getCheckedChangeListener();
                if (checkedChangeListener2 != null) {
                    ((PagerScrollListener) checkedChangeListener2).onToggle(this.checked ^ true);
                    return;
                }
                return;
            default:
                // Runs before the listener call, so the value reported is the post-toggle state.
                super.toggle();
                CheckedChangeListener checkedChangeListener3 = ((ToggleState) this.owner).getCheckedChangeListener();
                if (checkedChangeListener3 != null) {
                    ((PagerScrollListener) checkedChangeListener3).onToggle(this.checked);
                    return;
                }
                return;
        }
    }
}
