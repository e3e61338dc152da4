package app.chart2

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * The chart renderers' selection listener (the chart case of the R8-merged DelegatingAdapter,
 * taken in place): a selected value is moved to the middle of the visible range.
 */
class CenterOnSelection(private val chart: BarLineChartBase<*>) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) = chart.centerViewTo(h.x)

    override fun onNothingSelected() {}
}
