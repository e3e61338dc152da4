package com.dralatia.library.view.fragments.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feature.stats.GameSummary
import app.feature.stats.HeaderItem
import app.feature.stats.StatsBase
import app.feature.stats.formatDefault
import app.ui6.ItemAdapter
import app.ui7.getTitle
import com.dralatia.library.R
import java.util.Calendar
import java.util.Locale

/**
 * A club's sessions on its details page: the year headers and session rows of the R8-merged
 * MixedListAdapter (its list of HeaderItem and GameSummary), taken in place. A row shows the day,
 * the month, the range and the session's average, and opens the session through [listener].
 */
class ClubSessionListAdapter(
    val items: List<StatsBase>,
    val listener: (GameSummary) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAdapter {

    override fun getItemCount(): Int = items.size

    /** A header's type is 0, a session's 1. */
    override fun getItemViewType(position: Int): Int = items[position].value

    override fun isSelectable(position: Int): Boolean = items[position] is HeaderItem

    override fun bindView(itemView: View, position: Int) {
        (items[position] as? HeaderItem)?.let { bindHeader(itemView, it) }
    }

    override fun getHeaderPositionForItem(position: Int): Int =
        (position downTo 0).firstOrNull { isSelectable(it) } ?: 0

    override fun getHeaderLayout(): Int = R.layout.game_stats_year_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.game_stats_year_header else R.layout.game_session_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HeaderItem -> bindHeader(holder.itemView, item)
            is GameSummary -> bindSession(holder.itemView, item)
        }
    }

    private fun bindSession(view: View, item: GameSummary) {
        val context = view.context
        view.findViewById<TextView>(R.id.session_score).text = item.averageScore?.formatDefault(context) ?: context.getString(R.string.nan)
        view.findViewById<View>(R.id.session_tee).visibility = View.GONE
        view.findViewById<TextView>(R.id.session_name).text = item.rangeName ?: context.getString(R.string.shotDetail_practice_mode_label)
        val calendar = Calendar.getInstance().apply { time = item.timeStamp }
        view.findViewById<TextView>(R.id.session_day).text = calendar[Calendar.DAY_OF_MONTH].toString()
        view.findViewById<TextView>(R.id.session_month).text =
            calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
        view.findViewById<View>(R.id.session_details).visibility = View.VISIBLE
        view.setOnClickListener { listener(item) }
    }

    /** The year, and the score type the averages are in. */
    private fun bindHeader(view: View, item: HeaderItem) {
        val yearView = view.findViewById<TextView>(R.id.year_title)
        yearView.text = yearView.context.getString(R.string.year_template, item.year.toString())
        val scoreTypeView = view.findViewById<TextView>(R.id.score_type_title)
        scoreTypeView.text = scoreTypeView.context.getString(item.scoreType.getTitle()).uppercase(Locale.ROOT)
    }
}
