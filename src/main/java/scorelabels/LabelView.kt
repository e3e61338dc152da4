/*
 * Base chart marker inflated from chart_marker. It exposes the value TextView, the chart width and
 * a green stroke paint, and each subclass writes formatLabel.
 */
package scorelabels

import com.github.mikephil.charting.components.MarkerView
import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import kotlin.math.roundToInt
import com.github.mikephil.charting.data.Entry
import com.dralatia.library.R

abstract class LabelView(context: Context) : MarkerView(context, R.layout.chart_marker) {
    val valueText: TextView = findViewById(R.id.value)
    /**
     * Read on each access; it is 0 while no chart is attached.
     */
    val parentWidth: Float get() = (chartView?.width ?: 0).toFloat()

    val strokePaint: Paint = Paint().apply {
        color = context.getColor(R.color.ps_green)
        // 2dp rounded to whole pixels: a density of 2.625 gives 5.25, so 5.
        strokeWidth = (2 * context.resources.displayMetrics.density).roundToInt().toFloat()
    }

    abstract fun formatLabel(data: Entry): String?
}
