/*
 * Suspends while collecting the chart view's click flow, handing each click to a collector built
 * for the given selection type.
 */
package app.chart

import app.gamedetails.SelectionType

suspend fun registerChartClickHandler(view: ChartView, unit: SelectionType) {
    view._onClick.collect(SelectionClickCollector(unit))
}
