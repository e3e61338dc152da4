/*
 * Builds the tee-shot statistics panel and fills it with data. The init block inflates tee_stats
 * into this FrameLayout and binds the required child views into a TeeStatsBinding, failing fast
 * with the resource name if one is missing. setData fills the header text synchronously. It then
 * prepares a handicap big stat and two distance small stats. These go, together with the raw
 * TeeShots2, to updateChartData in a coroutine launched in the view's lifecycle scope.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui.togglable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.chart.updateChartData
import com.dralatia.library.R
import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView
import com.dralatia.library.gameDetails.pgaShowGame.ui.SmallStatsView
import com.dralatia.library.gameDetails.pgaShowGame.ui.ToggleableTeeChart
import app.databinding.TeeStatsBinding
import app.wifi.RequestHelpers.Companion.findLifecycleScope
import extensions.formatHandicap
import app.wifi.RequestHelpers.Companion.roundHalfEven as roundToScale
import app.gamedetails.BigStatsData
import app.gamedetails.SmallStatsData
import app.gamedetails.TeeShots2
import kotlinx.coroutines.launch
import extensions.showPerformanceInfo
import statsheader.StatsHeaderBinding
import unitformat.unitLabel

class TeeShotsView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    val binding: TeeStatsBinding

    init {
        val view = View.inflate(context, R.layout.tee_stats, this)
        // View.inflate with this as root returns this FrameLayout, so the actual layout root is
        // its first child.
        val rootView = (view as ViewGroup).getChildAt(0)
        val firstSmallStats = ViewBindings.findChildViewById<SmallStatsView>(rootView, R.id.tee_small_stats_start)
            ?: throwMissingView(rootView, R.id.tee_small_stats_start)
        val secondSmallStats = ViewBindings.findChildViewById<SmallStatsView>(rootView, R.id.tee_small_stats_end)
            ?: throwMissingView(rootView, R.id.tee_small_stats_end)
        // Checked only to ensure the guideline is present; the value is not kept.
        ViewBindings.findChildViewById<Guideline>(rootView, R.id.tee_guideline)
            ?: throwMissingView(rootView, R.id.tee_guideline)
        val headerView = ViewBindings.findChildViewById<View>(rootView, R.id.tee_header)
            ?: throwMissingView(rootView, R.id.tee_header)
        val header = StatsHeaderBinding.bind(headerView)
        val bigStats = ViewBindings.findChildViewById<BigStatsView>(rootView, R.id.tee_big_stats)
            ?: throwMissingView(rootView, R.id.tee_big_stats)
        val chart = ViewBindings.findChildViewById<ToggleableTeeChart>(rootView, R.id.toggleable_tee_chart)
            ?: throwMissingView(rootView, R.id.toggleable_tee_chart)
        // The binding here takes the small stats before the header, which is a different order
        // from ApproachView; arguments must match the TeeStatsBinding constructor.
        binding = TeeStatsBinding(rootView as ConstraintLayout, firstSmallStats, secondSmallStats, header, bigStats, chart)
    }

    private fun throwMissingView(rootView: View, id: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Header text is set at once. The stat rows and the chart only change when a lifecycle scope
     * is found.
     */
    fun setData(teeShotsData: TeeShots2) {
        with(binding) {
            (headerLayout.titleText as TextView).text = context.getString(R.string.tee_shots)
            (headerLayout.subtitleText as TextView).apply {
                // Forces the subtitle to be visible, since the layout may hide it.
                isVisible = true
                // numberOfShots fills the format argument of the shot-count string.
                text = this@TeeShotsView.context.getString(R.string.plural_number_of_shots, teeShotsData.numberOfShots)
            }

            // The green handicap icon is shown only when showPerformanceInfo is true; otherwise no
            // icon is passed.
            val averageIcon = if (teeShotsData.showPerformanceInfo) R.drawable.ic_handicap_green else null
            // Converting through toString makes BigDecimal start from the printed decimal rather
            // than the exact binary double. The value is then passed through roundHalfEven with
            // scale argument 1 and formatHandicap.
            val averageData = BigStatsData(averageIcon, context.getString(R.string.stats_short_handicap), teeShotsData.performanceHcp.toString().toBigDecimal().roundToScale(1).formatHandicap())
            // avgDistance carries the displayed value in first and a unit key in second. unitLabel
            // maps that key to a string resource for the unit text.
            val rowData1 = teeShotsData.avgDistance.run {
                SmallStatsData(
                    formattedValue = first,
                    unit = context.getString(unitLabel(second).nameRes),
                    icon = R.drawable.ic_tops_brand_distance,
                    contentDescription = context.getString(R.string.stats_average_shot_distance)
                )
            }
            // Built the same way as the average row, but with the driver icon and the longest-shot
            // description.
            val rowData2 = teeShotsData.longestShot.run {
                SmallStatsData(
                    formattedValue = first,
                    unit = context.getString(unitLabel(second).nameRes),
                    icon = R.drawable.ic_driver,
                    contentDescription = context.getString(R.string.stats_longest_shot_distance)
                )
            }

            // If no lifecycle scope is found, the stats and chart are not updated. Otherwise the
            // update runs in that scope and is cancelled along with it.
            this@TeeShotsView.findLifecycleScope()?.run {
                launch { updateChartData(binding, averageData, rowData1, rowData2, teeShotsData) }
            }
        }
    }
}
