/*
 * Adapts view callbacks into values passed to target.h: pager scrolls become PagerScrollEvent
 * objects and checked changes become boxed Booleans.
 */
package app.ui.style;

import app.functions.CheckedStateListener;
import app.functions.ToggleMarker;

import app.view.PagerScrollCallback;

import ai.u_2;
import ai.t_2;

public final class PagerScrollListener implements PagerScrollCallback, CheckedStateListener, ToggleMarker {

    public final u_2 target;

    /**
     * target must be a t_2 instance, or each callback throws ClassCastException.
     */
    public PagerScrollListener(u_2 target) {
        this.target = target;
    }

    @Override
    public void onPagerScroll(int position, boolean internalScroll) {
        ((t_2) target).h(new PagerScrollEvent(position, internalScroll));
    }

    public void onCheckedChanged(boolean checked) {
        Boolean value = checked;
        ((t_2) target).h(value);
    }
}
