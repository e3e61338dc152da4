package app.chart2

import a6.g_2
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.widget.RelativeLayout
import app.wrapper.DelegatingAdapter
import b6.c_2
import b6.d_2
import b6.e_2
import scorelabels.ChartMarkerLabel

abstract class BaseChartRenderer(protected val context: Context) : ApproachData {
    /**
     * This is five density units in pixels, used for both the dash and the gap. At density 3.0 it
     * is 15px.
     */
    private val dashLength = context.resources.displayMetrics.density * 5
    protected val chartView = Z5.d_2(context)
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
    protected fun createLineDataSet(entries: ArrayList<c_2>): e_2 {
        val dataSet = e_2(entries, null)
        dataSet.x = Color.rgb(140, 234, 255)
        dataSet.z = 85
        dataSet.A = 2.5f
        dataSet.B = false
        dataSet.C = 1
        dataSet.D = null
        dataSet.E = -1
        dataSet.F = 8.0f
        dataSet.G = 4.0f
        dataSet.H = 0.2f
        dataSet.I = H9.a_2(17)
        dataSet.J = true
        dataSet.K = true
        val colorList = ArrayList<Int>()
        // D holds this same list object, so filling it afterwards still takes effect.
        dataSet.D = colorList
        colorList.clear()
        colorList.add(Color.rgb(140, 234, 255))
        dataSet.e = true
        dataSet.u = false
        dataSet.v = false
        val color = context.getColor(R.color.lightBlue)
        // The list is created if absent and then cleared, so it ends up holding exactly one
        // colour.
        if (dataSet.a == null) {
            dataSet.a = ArrayList()
        }
        dataSet.a.clear()
        dataSet.a.add(color)
        dataSet.A = k6.f_2.c(2.0f)
        dataSet.B = true
        dataSet.j = false
        dataSet.y = context.getDrawable(2131230907)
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
        lineData: d_2,
        entries: ArrayList<c_2>
    ) {
        chartView.apply {
            setMarker(marker)
            setScaleEnabled(false)
            setDescription(null)
            legend.a = false
            setData(lineData)
            parent?.requestDisallowInterceptTouchEvent(false)
            setHorizontalScrollBarEnabled(true)
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            setVisibleXRangeMaximum(10f)
            setOnChartValueSelectedListener(DelegatingAdapter(this))
            // entries must not be empty, because last() throws on an empty list. Both renderers
            // return early when there is no data.
            h(entries.last().c)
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
        entries: ArrayList<c_2>,
        formatters: Pair<c6.d_2?, c6.d_2?>
    ) {
        // Value formatters for the x-axis and the y-axis
        val (xFormatter, yFormatter) = formatters

        // Configure the LimitLine
        val limitLine = g_2(handicap).apply {
            k = DashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
            h = context.getColor(R.color.marker_bg)
            j = context.getString(R.string.handicapShort)
            e = context.getColor(R.color.limit_line_text_color)
            d = k6.f_2.c(14F)
            l = 3
        }

        // Configure the right y-axis
        chartView.axisRight.apply {
            f(minimum)
            e(maximum)
            G = true
            s = true
            r = false
            // A null formatter leaves the axis formatter as it was.
            yFormatter?.let { f = it }
            t.clear()
            a(limitLine)
            e = context.getColor(R.color.axis_label_color)
        }

        // Configure the left y-axis
        chartView.axisLeft.apply {
            f(minimum)
            e(maximum)
            G = true
            s = true
            r = false
            a = false
        }

        // Configure the x-axis
        chartView.xAxis.apply {
            // This holds the entry count, so lastIndex - 1 is the index of the final entry.
            val lastIndex = entries.size
            xFormatter?.let { f = it }
                ?: run { f = c6.a_2(m) }
            G = 2
            q = false
            g(10)
            // The range is padded by five units on each side. With 8 entries the x-axis spans -5
            // to 12.
            e(lastIndex - 1 + 5f)
            f(-5f)
            s = true
            i = context.getColor(R.color.lightBlue)
            e = context.getColor(R.color.axis_label_color)
        }
    }

    override fun chart(): Z5.c_2 {
        return chartView
    }

    override fun onValueSelected(selectedIndex: Int) {}
}
