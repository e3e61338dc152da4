package app.gamedetails

/**
 * How the details' dispersion charts count the hits of each zone: as shots, or as a percent of the
 * shots. ChartView checks the chart's toggle button of that order.
 */
enum class HitsUnit { TARGETS_HIT, PERCENTAGE }

/** The details' approach and tee-shot stats under the names the views read them by. */
typealias Approach2 = Approach
typealias TeeShots2 = TeeShots
