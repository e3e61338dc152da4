/*
 * Back callback for a sliding pane. It registers itself in slidingLayout.n when constructed and
 * forwards b to ClubSpec.handleBackPressed.
 */
package app.sliding;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import e.s_2;

public final class PanelBackCallback extends s_2 implements a3.e_2 {

    public final ClubSpec panel;

    public PanelBackCallback(ClubSpec panel, SlidingPaneLayout slidingLayout) {
        // The argument is true only when slidingLayout.e is true and d() also returns true.
        super(slidingLayout.e && slidingLayout.d());
        this.panel = panel;
        slidingLayout.n.add(this);
    }

    @Override
    public final void b() {
        this.panel.handleBackPressed();
    }

}
