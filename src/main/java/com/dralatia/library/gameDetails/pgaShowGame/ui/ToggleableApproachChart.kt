package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.chart.ChartView
import app.chart.StateContinuation
import app.gamedetails.Approach2
import app.gamedetails.ApproachOutfieldView
import app.gamedetails.ApproachOutfieldViewData
import app.gamedetails.ToggleableUnit
import textformat.TextFormatting
import unitformat.UnitFormatter

/**
 * Chart for Approach2 results: misses left, right, short and long around the hits value, plus the
 * formatted target size. The selected state shows percentageHits and the unselected state shows
 * targetsHit.
 */
class ToggleableApproachChart(
    context: Context,
    attrs: AttributeSet?
) : ChartView<Approach2>(context, attrs) {

    override fun createContentView(inflater: LayoutInflater): View {
        return ApproachOutfieldView(context)
    }

    override fun publishSelection(data: Any, emitWait: StateContinuation) {
        // The data here is what one of the create…Content methods below returned, so it is always
        // ApproachOutfieldViewData. If chartView is null, nothing is emitted.
        val viewData = data as ApproachOutfieldViewData
        (chartView as ApproachOutfieldView?)?.emitViewState(viewData, emitWait)
    }

    /**
     * The selection type comes from hitsUnit.
     */
    override fun resolveSelectionType(data: Approach2) = data.hitsUnit

    override fun createSelectedContent(context: Context?, data: Approach2): Any {
        // All five values share one ToggleableUnit. The unselected content passes null instead.
        val toggleable = ToggleableUnit()
        return ApproachOutfieldViewData(
            formatLabelText(data.percentageHits.missLeft, toggleable),
            formatLabelText(data.percentageHits.missRight, toggleable),
            formatLabelText(data.percentageHits.missShort, toggleable),
            formatLabelText(data.percentageHits.missLong, toggleable),
            formatValueText(data.percentageHits.hits, toggleable),
            TextFormatting.format(UnitFormatter.format(data.targetSize, context))
        )
    }

    override fun createUnselectedContent(context: Context?, data: Approach2): Any {
        return ApproachOutfieldViewData(
            formatLabelText(data.targetsHit.missLeft, null),
            formatLabelText(data.targetsHit.missRight, null),
            formatLabelText(data.targetsHit.missShort, null),
            formatLabelText(data.targetsHit.missLong, null),
            formatValueText(data.targetsHit.hits, null),
            TextFormatting.format(UnitFormatter.format(data.targetSize, context))
        )
    }
}
