/*
 * Shows location rows in a RecyclerView. An entry whose getCount() is 1 is a country header, and
 * any other entry is a range row; that count also serves as the view type. All reads go through
 * displayedItems, which the filter swaps out. The ItemAdapter overrides let a host find and draw
 * the header above any position.
 */
package app.leaderboard

import app.ui6.ItemAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.Countable as LeaderboardLocationData
import app.model.TitleItem
import app.model.RangeItem
import itemrow.ItemRowBinding
import app.leaderboard.LocationHeaderBinding as CustomSwitchViews

/**
 * Displays leaderboard locations with a click listener, grouped under country headers.
 * The contents of the list are filterable using search text.
 */
class LeaderboardLocationAdapter(
    val context: Context,
    val items: ArrayList<LeaderboardLocationData>,
    val showBadge: Boolean,
    val listener: SelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemAdapter, Filterable {
    /**
     * Starts as the passed list; the callback in getFilter replaces it, and counts, view types and
     * binds all read this field rather than items.
     */
    var displayedItems: List<LeaderboardLocationData> = items

    override fun isSelectable(position: Int): Boolean {
        // Uses the same getCount() value as getItemViewType; positions past the end are never
        // headers.
        return position < displayedItems.size && displayedItems[position].getCount() == 1
    }

    override fun bindView(row: View, position: Int) {
        // The position must hold a TitleItem, such as one returned by getHeaderPositionForItem;
        // the title and icon views are found by resource id in the given row.
        val item = displayedItems[position] as TitleItem
        val titleText = row.findViewById<TextView>(2131363096)
        titleText.text = item.title
        val imageView = row.findViewById<AppCompatImageView>(2131362368)
        imageView.setImageResource(item.value)
    }

    // Nearest header at or above the given position
    override fun getHeaderPositionForItem(position: Int): Int {
        // Example: for rows [header, range, range, header, range], position 4 scans 4 then 3 and
        // gives 3; if no header is found, 0 is returned.
        return (position downTo 0).firstOrNull {
            isSelectable(it)
        } ?: 0
    }

    override fun getHeaderLayout() = 2131558556

    override fun getFilter(): Filter {
        // Each call builds a new filter over the unfiltered items, so every query starts from the
        // full list; the whole list then redraws.
        return LeaderboardLocationFilter(
            context,
            items) { displayedItems = it as List<LeaderboardLocationData>; notifyDataSetChanged() }
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = displayedItems[position]
        return item.getCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = displayedItems[position]) {
            is RangeItem -> {
                (holder as? LeaderboardItemViewHolder)?.let {
                    val binding = it.binding
                    val range = item.range
                    binding.nameText.text = range.name
                    binding.cityText.text = range.city
                    binding.privateLabel.visibility = if (range.isPrivate) View.VISIBLE else View.GONE
                    // The live label shows only when the range is not live.
                    binding.liveLabel.visibility = if (!range.isLive) View.VISIBLE else View.GONE
                    // INVISIBLE keeps the badge's space, so rows stay aligned.
                    binding.badgeIcon.visibility = if (it.showBadge) View.VISIBLE else View.INVISIBLE
                    binding.rowLayout.setOnClickListener { _ -> it.listener.onRangeSelected(range) }
                }
            }
            is TitleItem -> {
                (holder as? HeaderViewHolder)?.let {
                    val binding = it.binding
                    binding.titleText.text = item.title
                    val icon = if (item.value > 0) item.value else 0
                    binding.iconView.setImageResource( icon)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 1 gets a header holder; every other type gets a range row.
        return when (viewType) {
            1 -> HeaderViewHolder(
                CustomSwitchViews.inflate(
                    LayoutInflater.from(parent.context),
                    parent)
            )
            else -> LeaderboardItemViewHolder(
                ItemRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                showBadge,
                listener
            )
        }
    }
}
