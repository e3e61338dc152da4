/*
 * Labels a shot chart point with its one-based shot number and score string, joined by a bullet,
 * or gives empty text when the entry carries no ShotLineMarkerLabel.
 */
package scorelabels

import android.content.Context
import com.dralatia.library.R
import com.github.mikephil.charting.data.Entry

class RoundLabel(context: Context) : ClubItem(context) {

    override fun formatLabel(data: Entry): String {
        val shotLineMarkerLabel = data.data
        var text = ""
        if (shotLineMarkerLabel is ShotLineMarkerLabel) {
            // An x of 0.0 gives shot 1.
            text = context.getString(R.string.shot_number, (data.x.toInt() + 1).toString())
            val score = shotLineMarkerLabel.score
            text = "$text • $score"
        }
        return text
    }
}
