package scorelabels

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * The chart marker the score labels extend (GameSessionLabel, RoundLabel): it shows
 * [formatLabel] of the selected entry in the label's value text.
 */
abstract class ClubItem(context: Context) : LabelView(context) {
    override fun refreshContent(e: Entry, highlight: Highlight) {
        valueText.text = formatLabel(e)
        super.refreshContent(e, highlight)
    }
}
