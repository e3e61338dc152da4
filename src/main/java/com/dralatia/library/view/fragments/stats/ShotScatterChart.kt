package com.dralatia.library.view.fragments.stats

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import app.dralatia.mappers.ScoreType2
import app.model.Shot
import app.wifi.ScoreFormatter
import app.wifi.getShotValue
import chart.ShotChartData
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import shotcharts.ApproachData

/**
 * The details' shot chart: each shot of the session a point, its offline distance (kept within 40
 * either side) across and its total distance up, in the player's units; a hidden shot keeps its
 * place but is not seen, and the selected shot is drawn larger. (The first commit has this chart as
 * one case of an R8-merged class, app.tracer.AppHelper's kind 10.)
 */
open class ShotScatterChart(context: Context, private val scoreUtil: ScoreFormatter) : ApproachData {
    protected val chart = ScatterChart(context).apply { layoutParams = RelativeLayout.LayoutParams(-1, -1) }
    private var entries: List<Entry> = emptyList()

    override fun chartView(): View = chart

    override fun update(input: ShotChartData) {
        entries = input.shots.map { shot ->
            val offline = (getShotValue(scoreUtil, ScoreType2.OFFLINE, shot) ?: 0).toFloat().coerceIn(-40f, 40f)
            Entry(offline, (getShotValue(scoreUtil, ScoreType2.TOTAL_DISTANCE, shot) ?: 0).toFloat(), shot)
        }
        if (entries.isEmpty()) {
            chart.data = null
        } else {
            val shots = ScatterDataSet(entries, "shots").apply {
                colors = entries.map { if ((it.data as Shot).isHidden) Color.TRANSPARENT else Color.rgb(0, 150, 80) }.toMutableList()
                setDrawValues(false)
            }
            chart.xAxis.axisMinimum = -41f
            chart.xAxis.axisMaximum = 41f
            chart.data = ScatterData(listOf(shots, selected(0)))
        }
        chart.invalidate()
    }

    override fun scrollToPosition(position: Int) {
        val data = chart.data ?: return
        if (data.dataSetCount > 1) data.dataSets[1] = selected(position)
        chart.invalidate()
    }

    private fun selected(position: Int) = ScatterDataSet(listOfNotNull(entries.getOrNull(position)), "selectedShot").apply {
        scatterShapeSize = 25f
        setColor(Color.rgb(255, 140, 0))
        setDrawValues(false)
    }
}
