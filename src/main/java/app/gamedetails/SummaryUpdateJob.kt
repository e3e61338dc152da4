/*
 * Fills the summary's two big stat views from a Summary2: the performance handicap, and the hit
 * percentage with the hit and shot counts as its unit. run is suspend, so it must be called from a
 * coroutine.
 */
package app.gamedetails

import databinding.SummaryBinding
import extensions.showPerformanceInfo
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.roundHalfEven
import com.dralatia.library.R
import com.dralatia.library.gameDetails.pgaShowGame.ui.SummaryView
import java.math.BigDecimal

class SummaryUpdateJob(
    private val b: SummaryBinding,
    private val stats: Summary2,
    private val summaryView: SummaryView,
) {
    suspend fun run() {
        // the icon is only shown for stats that qualify for it
        val iconResId = if (stats.showPerformanceInfo) R.drawable.ic_stat_performance else null

        // Going through toString keeps the digits the Double prints, so 12.35 becomes BigDecimal
        // 12.35 rather than the binary value just below it, before roundHalfEven(1) and
        // formatHandicap.
        b.hcpView.emitViewState(
            BigStatsData(
                iconResId = iconResId,
                title = summaryView.context.getString(R.string.performance_hcp),
                value = RequestHelpers.formatHandicap(
                    BigDecimal(stats.performanceHcp.toString()).roundHalfEven(
                        1,
                    ),
                ),
            ),
        )

        // A targetsHitPercentage of 40 shows as "40%", and targetsHit and numberOfShots fill
        // of_x_shots, for example 4 and 10.
        b.hitsView.emitViewState(
            BigStatsData(
                title = summaryView.context.getString(R.string.Hits),
                value = "${stats.targetsHitPercentage}%",
                unit = summaryView.context.getString(
                    R.string.of_x_shots, stats.targetsHit, stats.numberOfShots,
                ),
            ),
        )
    }
}
