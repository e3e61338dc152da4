package app.chart2

import com.github.mikephil.charting.components.LimitLine
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.widget.RelativeLayout
import com.dralatia.library.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import app.chart2.CenterOnSelection as DelegatingAdapter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import scorelabels.LabelView as ChartMarkerLabel

abstract class BaseChartRenderer(protected val context: Context) : ApproachData {
    /**
     * This is five density units in pixels, used for both the dash and the gap. At density 3.0 it
     * is 15px.
     */
    private val dashLength = context.resources.displayMetrics.density * 5
    val chartView = LineChart(context)
    init {
        chartView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Creates and configures the line data set.
     *
     * @param entries The entries shown by the line data set.
     */
    protected fun createLineDataSet(entries: ArrayList<Entry>): LineDataSet {
        val dataSet = LineDataSet(entries, null)
        dataSet.fillColor = Color.rgb(140, 234, 255)
        dataSet.fillAlpha = 85
        dataSet.setLineWidth(2.5f)
        dataSet.setDrawFilled(false)
        dataSet.mode = LineDataSet.Mode.LINEAR
        dataSet.circleColors = ArrayList()
        dataSet.circleHoleColor = -1
        dataSet.setCircleRadius(8.0f)
        dataSet.setCircleHoleRadius(4.0f)
        dataSet.cubicIntensity = 0.2f
        dataSet.fillFormatter = null
        dataSet.setDrawCircles(true)
        dataSet.setDrawCircleHole(true)
        val colorList = ArrayList<Int>()
        // D holds this same list object, so filling it afterwards still takes effect.
        dataSet.circleColors = colorList
        colorList.clear()
        colorList.add(Color.rgb(140, 234, 255))
        dataSet.isHighlightEnabled = true
        dataSet.setDrawVerticalHighlightIndicator(false)
        dataSet.setDrawHorizontalHighlightIndicator(false)
        val color = context.getColor(R.color.lightBlue)
        // The list is created if absent and then cleared, so it ends up holding exactly one
        // colour.
        if (dataSet.colors == null) {
            dataSet.colors = ArrayList()
        }
        dataSet.colors.clear()
        dataSet.colors.add(color)
        dataSet.setLineWidth(2.0f)
        dataSet.setDrawFilled(true)
        dataSet.setDrawValues(false)
        dataSet.fillDrawable = context.getDrawable(2131230907)
        return dataSet
    }

    /**
     * Sets up the chart configuration.
     *
     * @param marker The marker view to use with the chart.
     * @param lineData The line data for the chart.
     * @param entries The entries of the chart; the last one is highlighted.
     */
    protected fun setupChart(
        marker: ChartMarkerLabel,
        lineData: LineData,
        entries: ArrayList<Entry>
    ) {
        chartView.apply {
            this.marker = marker
            setScaleEnabled(false)
            description = null
            legend.isEnabled = false
            data = lineData
            parent?.requestDisallowInterceptTouchEvent(false)
            setHorizontalScrollBarEnabled(true)
            setPinchZoom(false)
            isDoubleTapToZoomEnabled = false
            setVisibleXRangeMaximum(10f)
            onChartValueSelectedListener = DelegatingAdapter(this)
            // entries must not be empty, because last() throws on an empty list. Both renderers
            // return early when there is no data.
            moveViewToX(entries.last().x)
        }
    }

    /**
     * Configures the axes of the chart.
     *
     * This method configures the axes of the chart based on the provided handicap,
     * minimum and maximum values, and entries. It adds a new LimitLine to the right
     * y-axis to highlight the handicap value.
     *
     * @param handicap The handicap value.
     * @param minimum The minimum value for the y-axis.
     * @param maximum The maximum value for the y-axis.
     * @param entries The list of entries for the chart.
     * @param formatters The value formatters for the x-axis and the y-axis.
     */
    protected fun configureAxes(
        handicap: Float,
        minimum: Float,
        maximum: Float,
        entries: ArrayList<Entry>,
        formatters: Pair<ValueFormatter?, ValueFormatter?>
    ) {
        // Value formatters for the x-axis and the y-axis
        val (xFormatter, yFormatter) = formatters

        // Configure the LimitLine
        val limitLine = LimitLine(handicap).apply {
            enableDashedLine(dashLength, dashLength, 0f)
            lineColor = context.getColor(R.color.marker_bg)
            label = context.getString(R.string.handicapShort)
            textColor = context.getColor(R.color.limit_line_text_color)
            setTextSize(14F)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
        }

        // Configure the right y-axis
        chartView.axisRight.apply {
            axisMinimum = minimum
            axisMaximum = maximum
            setDrawLabels(true)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            // A null formatter leaves the axis formatter as it was.
            yFormatter?.let { valueFormatter = it }
            limitLines.clear()
            addLimitLine(limitLine)
            textColor = context.getColor(R.color.axis_label_color)
        }

        // Configure the left y-axis
        chartView.axisLeft.apply {
            axisMinimum = minimum
            axisMaximum = maximum
            setDrawLabels(true)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            isEnabled = false
        }

        // Configure the x-axis
        chartView.xAxis.apply {
            // This holds the entry count, so lastIndex - 1 is the index of the final entry.
            val lastIndex = entries.size
            xFormatter?.let { valueFormatter = it }
                ?: run { valueFormatter = DefaultAxisValueFormatter(0) }
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setLabelCount(10)
            // The range is padded by five units on each side. With 8 entries the x-axis spans -5
            // to 12.
            axisMaximum = lastIndex - 1 + 5f
            axisMinimum = -5f
            setDrawAxisLine(true)
            axisLineColor = context.getColor(R.color.lightBlue)
            textColor = context.getColor(R.color.axis_label_color)
        }
    }

    override fun chart(): LineChart {
        return chartView
    }

    override fun onValueSelected(selectedIndex: Int) {}
}
