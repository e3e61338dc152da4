/*
 * Holds the views of an approach statistics layout under a ConstraintLayout: a stats header
 * binding, one big stats view, two small stats views and a toggleable approach chart. It stores
 * only the references given to its constructor, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView;
import com.dralatia.library.gameDetails.pgaShowGame.ui.SmallStatsView;
import com.dralatia.library.gameDetails.pgaShowGame.ui.ToggleableApproachChart;

import statsheader.StatsHeaderBinding;

import androidx.viewbinding.ViewBinding;

public final class ApproachStatsBinding implements ViewBinding {
    public final ToggleableApproachChart approachChart;
    public final BigStatsView bigStats;
    public final StatsHeaderBinding headerLayout;
    public final ConstraintLayout root;
    public final SmallStatsView smallStatsLeft;
    public final SmallStatsView smallStatsRight;

    /**
     * Parameter order differs from field order: the header binding comes second and the two
     * SmallStatsViews come third and fourth, so the first one becomes smallStatsLeft.
     */
    public ApproachStatsBinding(ConstraintLayout constraintLayout, StatsHeaderBinding itemViewHolder, BigStatsView bigStatsView, SmallStatsView smallStatsView, SmallStatsView smallStatsView2, ToggleableApproachChart toggleableApproachChart) {
        this.root = constraintLayout;
        this.headerLayout = itemViewHolder;
        this.bigStats = bigStatsView;
        this.smallStatsLeft = smallStatsView;
        this.smallStatsRight = smallStatsView2;
        this.approachChart = toggleableApproachChart;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
