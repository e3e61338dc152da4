package shotcharts

import android.view.View
import chart.ShotChartData

/** A session's shot chart on the details page: drawn from the session's shots, its view placed first in the chart container, the selected shot marked. */
interface ApproachData {
    fun update(input: ShotChartData)

    fun chartView(): View

    /** Marks the shot at [position] of the session's list (the item the lists are scrolled to). */
    fun scrollToPosition(position: Int)
}
