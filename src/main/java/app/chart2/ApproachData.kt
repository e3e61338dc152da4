package app.chart2

import com.github.mikephil.charting.charts.BarLineChartBase

/**
 * Renders chart input into a chart view.
 */
interface ApproachData {
    fun render(input: GameDetailsChartInput)
    fun chart(): BarLineChartBase<*>
    /**
     * Implementations may ignore this, because the BaseChartRenderer default does nothing.
     */
    fun onValueSelected(selectedIndex: Int)
}
