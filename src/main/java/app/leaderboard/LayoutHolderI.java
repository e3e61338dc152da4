/*
 * View holder keeping a CustomSwitchViews binding, whose root must be a RelativeLayout or the cast
 * throws.
 */
package app.leaderboard;

import android.widget.RelativeLayout;

import views.CustomSwitchViews;

public final class LayoutHolderI extends V2.p0_2 {
    public final CustomSwitchViews binding;

    public LayoutHolderI(CustomSwitchViews customSwitchViews) {
        super((RelativeLayout) customSwitchViews.root);
        this.binding = customSwitchViews;
    }
}
