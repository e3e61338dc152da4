package scorelabels

import format.NumberFormats
import android.content.Context
import chartdata.ChartEntry
import measure.ValueWithUnit
import app.dispatch.StringFormatter

class RoundLabel(context: Context) : ClubItem(context) {

    override fun formatLabel(data: ChartEntry): String {
        val shotLineMarkerLabel = data.data
        var text = ""
        if (shotLineMarkerLabel is ShotLineMarkerLabel) {
            // The index is zero-based, so entry 0 shows as shot number 1.
            text = context.getString(R.string.shot_number, (data.index.toInt() + 1).toString())
            val roundUnit = ValueWithUnit(shotLineMarkerLabel.score, shotLineMarkerLabel.unit)
            val score = NumberFormats.format(roundUnit, context)
            // The formatted score is joined after the shot number with a bullet separator.
            text = StringFormatter.join(text, " • ", score)
        }
        return text
    }
}
