package app.chart2

/**
 * Renders chart input into a chart view.
 */
interface ApproachData {
    fun render(input: GameDetailsChartInput)
    fun chart(): Z5.c_2
    /**
     * Implementations may ignore this, because the BaseChartRenderer default does nothing.
     */
    fun onValueSelected(selectedIndex: Int)
}
