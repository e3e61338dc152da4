/*
 * Builds the approach statistics panel: it inflates the approach_stats layout into this
 * FrameLayout and binds its child views into an ApproachStatsBinding that callers reach through
 * the binding field. Each required view is looked up by ID. A missing view stops construction with
 * a NullPointerException that names the resource, so a layout that lacks an ID fails as soon as
 * the panel is created.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui.togglable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView
import com.dralatia.library.gameDetails.pgaShowGame.ui.SmallStatsView
import com.dralatia.library.gameDetails.pgaShowGame.ui.ToggleableApproachChart
import app.databinding.ApproachStatsBinding
import statsheader.StatsHeaderBinding

class ApproachView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    val binding: ApproachStatsBinding

    init {
        // Passing this as the root attaches the layout and returns this FrameLayout, so child 0 is
        // the inflated layout root.
        val view = View.inflate(context, R.layout.approach_stats, this)
        val rootView = (view as ViewGroup).getChildAt(0)
        // The result is thrown away; the lookup only checks that the guideline exists.
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.approach_guideline)
            ?: throwMissingView(rootView, R.id.approach_guideline)
        val headerView = ViewBindings.findChildViewById<View>(rootView, R.id.approach_header)
            ?: throwMissingView(rootView, R.id.approach_header)
        // The header is an included layout, so it gets its own binding object rather than a bare
        // view.
        val header = StatsHeaderBinding.bind(headerView)
        val bigStats = ViewBindings.findChildViewById<BigStatsView>(rootView, R.id.approach_big_stats)
            ?: throwMissingView(rootView, R.id.approach_big_stats)
        val firstSmallStats = ViewBindings.findChildViewById<SmallStatsView>(rootView, R.id.approach_small_stats_start)
            ?: throwMissingView(rootView, R.id.approach_small_stats_start)
        val secondSmallStats = ViewBindings.findChildViewById<SmallStatsView>(rootView, R.id.approach_small_stats_end)
            ?: throwMissingView(rootView, R.id.approach_small_stats_end)
        val chart = ViewBindings.findChildViewById<ToggleableApproachChart>(rootView, R.id.toggleable_approach_chart)
            ?: throwMissingView(rootView, R.id.toggleable_approach_chart)
        // Throws ClassCastException if the layout root is not a ConstraintLayout. The arguments
        // must follow the binding's constructor order.
        binding = ApproachStatsBinding(rootView as ConstraintLayout, header, bigStats, firstSmallStats, secondSmallStats, chart)
    }

    /**
     * The Nothing return type lets this call sit on the right side of each elvis operator.
     */
    private fun throwMissingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
