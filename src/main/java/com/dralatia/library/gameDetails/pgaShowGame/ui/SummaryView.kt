/*
 * A summary section with two headline stat views under a shared header. The constructor inflates
 * the layout and builds a SummaryBinding from two BigStatsView children and a header, throwing if
 * any of them is missing. setData sets the header title, then hands the Summary2 data to
 * SummaryUpdateJob in the view's lifecycle scope.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dralatia.library.R
import app.wifi.RequestHelpers.Companion.findLifecycleScope as findViewLifecycleOwner
import databinding.SummaryBinding
import app.gamedetails.Summary2
import app.gamedetails.SummaryUpdateJob
import statsheader.StatsHeaderBinding as HeaderBinding
import helpers.findChildViewById
import kotlinx.coroutines.launch

class SummaryView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0) {

    /**
     * Always non-null after construction, because a missing child makes the constructor throw
     * instead.
     */
    val binding: SummaryBinding

    init {
        val root = View.inflate(context, R.layout.summary, this) as ViewGroup
        val contentView = root.getChildAt(0)

        // The first child view that cannot be found is reported by its ID
        var missingId = 2131362837
        var summaryBinding: SummaryBinding? = null
        val firstStats = findChildViewById(contentView, 2131362837) as BigStatsView?
        if (firstStats != null) {
            missingId = 2131363062
            val headerView = findChildViewById(contentView, 2131363062)
            if (headerView != null) {
                // The header is bound through its own binding class before the second stats view
                // is looked up.
                val header = HeaderBinding.bind(headerView)
                val secondStats = findChildViewById(contentView, 2131363083) as BigStatsView?
                if (secondStats != null) {
                    summaryBinding = SummaryBinding(contentView as ConstraintLayout, firstStats, header, secondStats)
                } else {
                    // Unlike the other lookups, which set missingId beforehand, this one is
                    // recorded only after the second stats lookup fails.
                    missingId = 2131363083
                }
            }
        }
        if (summaryBinding == null) {
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = summaryBinding
    }

    fun setData(summaryData: Summary2) {
        val binding: SummaryBinding = binding
        (binding.header.titleText as TextView).text = context.getString(R.string.session_summary_header)
        // If no lifecycle scope is found, the summary values are not updated, though the header
        // title still is. The job runs asynchronously, so the values appear after setData returns.
        findViewLifecycleOwner()?.launch {
            SummaryUpdateJob(binding, summaryData, this@SummaryView).run()
        }
    }
}
