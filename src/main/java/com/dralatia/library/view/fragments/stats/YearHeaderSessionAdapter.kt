/*
 * Turns a flat item list into a session list split by year. Subclasses supply the items, say which
 * ones are headers and bind both kinds. This class picks each row's layout by view type, binds the
 * row, and answers the sticky-header questions of [ItemAdapter] by walking back to the nearest
 * header. [bindDate] fills a session row's day and month.
 */
package com.dralatia.library.view.fragments.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui6.ItemAdapter
import com.dralatia.library.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * What the stats pages' session lists share: a year header (view type 0, kept sticky through
 * [ItemAdapter]) above each year's session rows, and a row's day and month.
 */
abstract class YearHeaderSessionAdapter<T : Any> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAdapter {

    abstract val items: List<T>

    protected abstract fun isHeader(item: T): Boolean

    protected abstract fun bindHeader(view: View, item: T)

    protected abstract fun bindSession(view: View, item: T)

    override fun getItemCount(): Int = items.size

    /**
     * A position counts as selectable exactly when its item is a header, and the header lookups
     * below rely on that.
     */
    override fun isSelectable(position: Int): Boolean = isHeader(items[position])

    override fun bindView(itemView: View, position: Int) {
        if (isSelectable(position)) bindHeader(itemView, items[position])
    }

    /**
     * Walks back from position to the nearest header. For example, items [2024, s, s, 2023, s]
     * give 0 for position 2 and 3 for position 4; with no header at or above the position, the
     * result is 0.
     */
    override fun getHeaderPositionForItem(position: Int): Int =
        (position downTo 0).firstOrNull { isSelectable(it) } ?: 0

    override fun getHeaderLayout(): Int = R.layout.game_stats_year_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 0) R.layout.game_stats_year_header else R.layout.game_session_item
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (isHeader(item)) bindHeader(holder.itemView, item) else bindSession(holder.itemView, item)
    }

    /** The session's day of the month and the month's short name. */
    protected fun bindDate(view: View, date: Date) {
        // Calendar.getInstance uses the device's default time zone, so the day and month shown
        // follow that zone.
        val calendar = Calendar.getInstance().apply { time = date }
        view.findViewById<TextView>(R.id.session_day).text = calendar[Calendar.DAY_OF_MONTH].toString()
        view.findViewById<TextView>(R.id.session_month).text =
            calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
    }
}
