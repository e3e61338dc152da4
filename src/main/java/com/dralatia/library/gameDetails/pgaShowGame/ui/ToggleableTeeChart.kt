/*
 * Provides the tee-shot content for the generic ChartView base, using TeeShots2 data. It follows
 * the same steps as the approach chart with only three zones: start, end and middle. Percentage
 * hits are formatted with a shared ToggleableUnit, while raw hits are formatted with no unit.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.chart.ChartView
import app.gamedetails.TeeOutfieldView
import app.gamedetails.TeeOutfieldViewData
import app.gamedetails.TeeShots2
import app.gamedetails.ToggleableUnit
import textformat.TextFormatting
import unitformat.UnitFormatter

class ToggleableTeeChart(
    context: Context,
    attrs: AttributeSet?
) : ChartView<TeeShots2>(context, attrs) {

    override fun createContentView(inflater: LayoutInflater): View {
        return TeeOutfieldView(context)
    }

    override suspend fun publishSelection(data: Any) {
        // A wrong payload type throws ClassCastException here, and a null chartView silently skips
        // the emission.
        val viewData = data as TeeOutfieldViewData
        (chartView as TeeOutfieldView?)?.emitViewState(viewData)
    }

    override fun resolveSelectionType(data: TeeShots2) = data.hitsUnit

    override fun createSelectedContent(
        context: Context?,
        data: TeeShots2
    ): Any {
        val toggleable = ToggleableUnit()
        // Start and end become labels and middle becomes the value, followed by the formatted
        // target size.
        return TeeOutfieldViewData(
            formatLabelText(data.percentageHits.targetsHitStart, toggleable),
            formatLabelText(data.percentageHits.targetsHitEnd, toggleable),
            formatValueText(data.percentageHits.targetsHitMiddle, toggleable),
            TextFormatting.format(UnitFormatter.format(data.targetSize, context))
        )
    }

    override fun createUnselectedContent(
        context: Context?,
        data: TeeShots2
    ): Any {
        // Reads targetsHit rather than percentageHits and passes a null unit.
        return TeeOutfieldViewData(
            formatLabelText(data.targetsHit.targetsHitStart, null),
            formatLabelText(data.targetsHit.targetsHitEnd, null),
            formatValueText(data.targetsHit.targetsHitMiddle, null),
            TextFormatting.format(UnitFormatter.format(data.targetSize, context))
        )
    }
}
