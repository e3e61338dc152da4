/*
 * Provides the approach-shot content for the generic ChartView base, using Approach2 data.
 * createContentView supplies an ApproachOutfieldView. The two create methods build
 * ApproachOutfieldViewData from an Approach2: one from the percentage hits with a ToggleableUnit,
 * the other from the raw target hits with no unit. publishSelection casts whatever it is given and
 * pushes it to that view.
 */
package com.dralatia.library.gameDetails.pgaShowGame.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.chart.ChartView
import app.gamedetails.Approach2
import app.gamedetails.ApproachOutfieldView
import app.gamedetails.ApproachOutfieldViewData
import app.gamedetails.ToggleableUnit
import textformat.TextFormatting
import unitformat.UnitFormatter

class ToggleableApproachChart(
    context: Context,
    attrs: AttributeSet?
) : ChartView<Approach2>(context, attrs) {

    override fun createContentView(inflater: LayoutInflater): View {
        return ApproachOutfieldView(context)
    }

    /**
     * Throws ClassCastException if data is not ApproachOutfieldViewData, so it must only receive
     * objects built by the create methods below.
     */
    override suspend fun publishSelection(data: Any) {
        val viewData = data as ApproachOutfieldViewData
        (chartView as ApproachOutfieldView?)?.emitViewState(viewData)
    }

    override fun resolveSelectionType(data: Approach2) = data.hitsUnit

    override fun createSelectedContent(context: Context?, data: Approach2): Any {
        // A single ToggleableUnit is shared by all five formatted fields of this percentage
        // snapshot.
        val toggleable = ToggleableUnit()
        // Argument order matches the constructor: top, bottom, start and end as labels, middle as
        // the main value, then the formatted target size.
        return ApproachOutfieldViewData(
            formatLabelText(data.percentageHits.targetsHitTop, toggleable),
            formatLabelText(data.percentageHits.targetsHitBottom, toggleable),
            formatLabelText(data.percentageHits.targetsHitStart, toggleable),
            formatLabelText(data.percentageHits.targetsHitEnd, toggleable),
            formatValueText(data.percentageHits.targetsHitMiddle, toggleable),
            TextFormatting.format(UnitFormatter.format(data.targetSize, context))
        )
    }

    override fun createUnselectedContent(context: Context?, data: Approach2): Any {
        // Same layout as the selected content, but it reads targetsHit and passes null instead of
        // a unit.
        return ApproachOutfieldViewData(
            formatLabelText(data.targetsHit.targetsHitTop, null),
            formatLabelText(data.targetsHit.targetsHitBottom, null),
            formatLabelText(data.targetsHit.targetsHitStart, null),
            formatLabelText(data.targetsHit.targetsHitEnd, null),
            formatValueText(data.targetsHit.targetsHitMiddle, null),
            TextFormatting.format(UnitFormatter.format(data.targetSize, context))
        )
    }
}
