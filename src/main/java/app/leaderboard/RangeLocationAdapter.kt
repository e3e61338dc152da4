package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Countable
import app.model.LeaderboardLocation
import app.model.Range
import app.model.RangeItem
import app.model.TitleItem
import app.ui6.ItemAdapter
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import itemrow.ItemRowBinding

/**
 * The location picker's ranges: the home range and each country's ranges under their headers, the
 * stored range checked. MultiTypeAdapter's countries-and-ranges mode (mode 1; the R8-merged
 * four-mode adapter stays out), taken in place; a tapped range goes to [onPick].
 */
class RangeLocationAdapter(
    @Suppress("unused") gameMode: GameMode?,
    private val location: LeaderboardLocation?,
    private val onPick: (Range) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(SameRow), ItemAdapter {

    class RangeRow(val binding: ItemRowBinding) : RecyclerView.ViewHolder(binding.root)

    // Type 1 rows are the headers (TitleItem), type 2 the ranges (RangeItem).
    override fun getItemViewType(position: Int) = (getItem(position) as Countable).getCount()

    override fun isSelectable(position: Int) = getItemViewType(position) == 1

    override fun bindView(itemView: View, position: Int) {
        val item = getItem(position) as? TitleItem ?: return
        itemView.findViewById<TextView>(R.id.loading_message).text = item.title
        itemView.findViewById<AppCompatImageView>(R.id.header_icon).setImageResource(item.value)
    }

    override fun getHeaderPositionForItem(position: Int) = (position downTo 0).find { isSelectable(it) } ?: 0

    override fun getHeaderLayout() = R.layout.item_find_range_header

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) HeaderViewHolder(LocationHeaderBinding.inflate(inflater, parent))
        else RangeRow(ItemRowBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is TitleItem -> (holder as HeaderViewHolder).binding.apply {
                titleText.text = item.title
                iconView.setImageResource(item.value)
            }
            is RangeItem -> (holder as RangeRow).binding.apply {
                val range = item.range
                privateLabel.visibility = if (range.isPrivate) View.VISIBLE else View.GONE
                liveLabel.visibility = if (!range.isLive) View.VISIBLE else View.GONE
                // Checked only when the stored location is this range.
                val checked = location is RangeLeaderboardLocation && location.rangeInternalId == range.internalId
                badgeIcon.visibility = if (checked) View.VISIBLE else View.INVISIBLE
                nameText.text = range.name
                cityText.text = range.city
                rowLayout.setOnClickListener { onPick(range) }
            }
        }
    }

    /** Rows are the same when they are equal (a header by identity, a range by its item). */
    object SameRow : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem === newItem
    }
}
