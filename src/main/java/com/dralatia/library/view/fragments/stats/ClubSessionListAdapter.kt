package com.dralatia.library.view.fragments.stats

import android.view.View
import android.widget.TextView
import app.feature.stats.GameSummary
import app.feature.stats.HeaderItem
import app.feature.stats.StatsBase
import app.feature.stats.formatDefault
import app.ui7.getTitle
import com.dralatia.library.R
import java.util.Locale

/**
 * A club's sessions on its details page: the year headers and session rows of the R8-merged
 * MixedListAdapter (its list of HeaderItem and GameSummary), taken in place. A row shows the day,
 * the month, the range and the session's average, and opens the session through [listener].
 */
class ClubSessionListAdapter(
    override val items: List<StatsBase>,
    val listener: (GameSummary) -> Unit
) : YearHeaderSessionAdapter<StatsBase>() {

    /** A header's type is 0, a session's 1. */
    override fun getItemViewType(position: Int): Int = items[position].value

    override fun isHeader(item: StatsBase): Boolean = item is HeaderItem

    override fun bindSession(view: View, item: StatsBase) {
        if (item !is GameSummary) return
        val context = view.context
        view.findViewById<TextView>(R.id.session_score).text = item.averageScore?.formatDefault(context) ?: context.getString(R.string.nan)
        view.findViewById<View>(R.id.session_tee).visibility = View.GONE
        view.findViewById<TextView>(R.id.session_name).text = item.rangeName ?: context.getString(R.string.shotDetail_practice_mode_label)
        bindDate(view, item.timeStamp)
        view.findViewById<View>(R.id.session_details).visibility = View.VISIBLE
        view.setOnClickListener { listener(item) }
    }

    /** The year, and the score type the averages are in. */
    override fun bindHeader(view: View, item: StatsBase) {
        if (item !is HeaderItem) return
        val yearView = view.findViewById<TextView>(R.id.year_title)
        yearView.text = yearView.context.getString(R.string.year_template, item.year.toString())
        val scoreTypeView = view.findViewById<TextView>(R.id.score_type_title)
        scoreTypeView.text = scoreTypeView.context.getString(item.scoreType.getTitle()).uppercase(Locale.ROOT)
    }
}
