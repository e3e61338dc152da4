/*
 * Holds the views of a tee statistics layout under a ConstraintLayout: two small stats views, a
 * stats header binding, a big stats view and a toggleable tee chart. It only stores references and
 * returns the root from getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView;
import com.dralatia.library.gameDetails.pgaShowGame.ui.SmallStatsView;
import com.dralatia.library.gameDetails.pgaShowGame.ui.ToggleableTeeChart;

import statsheader.StatsHeaderBinding;

import androidx.viewbinding.ViewBinding;

public final class TeeStatsBinding implements ViewBinding {
    public final BigStatsView bigStats;
    public final StatsHeaderBinding headerLayout;
    public final ConstraintLayout root;
    public final SmallStatsView smallStatsLeft;
    public final SmallStatsView smallStatsRight;
    public final ToggleableTeeChart teeChart;

    /**
     * The two SmallStatsViews come right after the root and before the header binding, and the
     * first becomes smallStatsLeft.
     */
    public TeeStatsBinding(ConstraintLayout constraintLayout, SmallStatsView smallStatsView, SmallStatsView smallStatsView2, StatsHeaderBinding itemViewHolder, BigStatsView bigStatsView, ToggleableTeeChart toggleableTeeChart) {
        this.root = constraintLayout;
        this.smallStatsLeft = smallStatsView;
        this.smallStatsRight = smallStatsView2;
        this.headerLayout = itemViewHolder;
        this.bigStats = bigStatsView;
        this.teeChart = toggleableTeeChart;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
