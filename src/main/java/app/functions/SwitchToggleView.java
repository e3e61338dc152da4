/*
 * Switch variant of the same mode-driven toggle. Modes 0 and 1 skip the superclass toggle and pass
 * the opposite of isChecked() to a listener found through a MenuState or TeeShotData owner. Other
 * modes call super.toggle() and then pass the new isChecked() through a ToggleState owner.
 */
package app.functions;

import android.content.Context;

import app.ui.style.PagerScrollListener;
import app.view.CheckedChangeListener;
import app.view.ToggleSource;

public final class SwitchToggleView extends q.M0_2 {
    public final int mode;
    public final ToggleSource owner;

    public SwitchToggleView(ToggleSource toggleSource, Context context, int mode) {
        // Built with null attributes and 0 as the third superclass argument.
        super(context, null, 0);
        this.mode = mode;
        this.owner = toggleSource;
    }

    @Override
    public final void toggle() {
        switch (this.mode) {
            case 0:
                CheckedChangeListener checkedChangeListener = ((MenuState) this.owner).getCheckedChangeListener();
                // With no listener, a tap in mode 0 changes nothing at all.
                if (checkedChangeListener != null) {
                    ((PagerScrollListener) checkedChangeListener).onToggle(isChecked() ^ true);
                    return;
                }
                return;
            case 1:
                CheckedChangeListener checkedChangeListener2 = ((TeeShotData) this.owner).getCheckedChangeListener();
                if (checkedChangeListener2 != null) {
                    ((PagerScrollListener) checkedChangeListener2).onToggle(isChecked() ^ true);
                    return;
                }
                return;
            default:
                // Must come first, so isChecked() below already reflects the toggle.
                super.toggle();
                CheckedChangeListener checkedChangeListener3 = ((ToggleState) this.owner).getCheckedChangeListener();
                if (checkedChangeListener3 != null) {
                    ((PagerScrollListener) checkedChangeListener3).onToggle(isChecked());
                    return;
                }
                return;
        }
    }
}
