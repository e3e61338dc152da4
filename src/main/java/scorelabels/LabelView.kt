package scorelabels

import chart.ChartLabelBase
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import chartdata.ChartEntry
import app.ui5.FormatUtils

abstract class LabelView(context: Context) : ChartLabelBase(context) {
    val valueText: TextView = findViewById(R.id.value)
    /**
     * This is read from chartView on every access, so it follows the chart's current width rather
     * than a cached one.
     */
    val parentWidth: Float get() = chartView.width.toFloat()

    val strokePaint: Paint = Paint().apply {
        color = context.getColor(R.color.ps_green)
        // The 2 is in dp and is converted to pixels here, so the line looks the same on any screen
        // density.
        strokeWidth = FormatUtils.dpToPx(context, 2).toFloat()
    }

    abstract fun formatLabel(data: ChartEntry): String?
}
