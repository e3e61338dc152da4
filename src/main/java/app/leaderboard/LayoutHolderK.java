/*
 * Holds a CustomSwitchViews binding and passes its root, cast to RelativeLayout, up as the item
 * view.
 */
package app.leaderboard;

import android.widget.RelativeLayout;

import views.CustomSwitchViews;

public final class LayoutHolderK extends V2.p0_2 {
    public final CustomSwitchViews binding;

    public LayoutHolderK(CustomSwitchViews customSwitchViews) {
        super((RelativeLayout) customSwitchViews.root);
        this.binding = customSwitchViews;
    }
}
