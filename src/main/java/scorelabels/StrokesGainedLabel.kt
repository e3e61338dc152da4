package scorelabels

import chartdata.ChartEntry
import chartutils.ChartOffset
import app.dralatia.mappers.PerformanceScoreType
import app.wifi.ScoreFormatter
import app.model.Shot
import textutil.appendInt
import ui.FragmentContextWrapper

class StrokesGainedLabel(context: FragmentContextWrapper, val scoreUtil: ScoreFormatter) : LabelView(context) {
    val scoreType = PerformanceScoreType.STROKES_GAINED
    /**
     * A label that would run past the chart's right edge is pulled left by the overflow. For
     * example, with chart width 300, label width 80 and x at 250, the offset is -30. The y offset
     * of -y pins the label to the top.
     */
    override fun computeOffset(x: Float, y: Float): ChartOffset {
        val outOfBounds = (width + x > parentWidth)
        return ChartOffset(when (outOfBounds) {
            true -> parentWidth - (x + width)
            false -> -2f
        }, -y)
    }

    override fun formatLabel(data: ChartEntry): String {
        val shot = data.data
        var text = ""
        if (shot is Shot) {
            val sg = scoreUtil.getShotString(scoreUtil.getShotDouble(scoreType, shot), scoreType, null)
            // The shot number is shown one-based, so index 0 appears as shot 1.
            val shotLabel = context.getString(R.string.shot_number, (data.index.toInt() + 1).appendInt(" "))
            text = "$shotLabel • SG: $sg"
        }
        return text
    }



}
