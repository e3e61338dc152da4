/*
 * Chart marker that shows a shot's strokes-gained value beside its one-based shot number, and
 * shifts itself left when it would run past the chart's right edge.
 */
package scorelabels

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.MPPointF
import app.dralatia.mappers.PerformanceScoreType
import app.wifi.ScoreFormatter
import app.wifi.getShotDouble
import com.dralatia.library.R
import app.model.Shot
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class StrokesGainedLabel(context: FragmentContextWrapper, val scoreUtil: ScoreFormatter) : LabelView(context) {
    val scoreType = PerformanceScoreType.STROKES_GAINED
    override fun getOffsetForDrawingAtPoint(x: Float, y: Float): MPPointF {
        // Example: width 100, x 450 and parentWidth 500 give 550 > 500, so the x offset is -50;
        // otherwise the marker sits 2 pixels left of the point.
        val outOfBounds = (width + x > parentWidth)
        return MPPointF(when (outOfBounds) {
            true -> parentWidth - (x + width)
            // A y offset of -y draws the marker at the top of the chart.
            false -> -2f
        }, -y)
    }

    override fun formatLabel(data: Entry): String {
        val shot = data.data
        var text = ""
        if (shot is Shot) {
            val sg = scoreUtil.formatWithFlag(getShotDouble(scoreType, shot), scoreType, null)
            val shotLabel = context.getString(R.string.shot_number, (data.x.toInt() + 1).toString())
            text = "$shotLabel • SG: $sg"
        }
        return text
    }



}
