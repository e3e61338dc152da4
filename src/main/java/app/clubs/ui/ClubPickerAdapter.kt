/*
 * Lists either club types or club categories in one ListAdapter, with the mode fixed by whichever
 * public constructor is used. Each constructor wraps its listener in onPick, which casts the item
 * back to its own type. The mode picks the row layout to inflate. The item's runtime type picks
 * how a row is bound, and both kinds show displayName and hand the item to onPick. SameId diffs
 * items by id.
 */
package app.clubs.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui6.TouchFeedbackListener
import com.dralatia.library.R
import com.dralatia.library.service.api.stats.models.ClubCategory
import com.dralatia.library.service.api.stats.models.ClubType

/**
 * The add-club form's two pick lists (StatsItemAdapter's modes 0 and 1, taken in place): club types
 * (layout club_mix_row; a row reports its pick when the touch is released) and club categories
 * (layout list_card_score_type_menu_item, with the category's icon; a row reports its pick on a
 * click).
 */
class ClubPickerAdapter private constructor(
    private val mode: Int,
    private val onPick: (Any) -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(SameId) {

    /**
     * The cast inside the lambda holds only while the submitted list contains ClubType items. Mode
     * 0 inflates club_mix_row.
     */
    constructor(onTypeSelected: ClubTypeSelectedListener) : this(0, { onTypeSelected(it as ClubType) })

    constructor(onCategorySelected: CategoryClickListener) : this(1, { onCategorySelected(it as ClubCategory) })

    private class Row(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (mode == 0) R.layout.club_mix_row else R.layout.list_card_score_type_menu_item
        return Row(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Views are looked up on every bind instead of being cached in Row. Both layouts therefore
        // need row_view and title_view, or the calls below fail.
        val row = holder.itemView.findViewById<View>(R.id.row_view)
        val title = holder.itemView.findViewById<TextView>(R.id.title_view)
        if (item is ClubType) {
            title.text = item.displayName
            // The listener is replaced on each bind, so a recycled row reports the item that is
            // bound to it now.
            row.setOnTouchListener(object : TouchFeedbackListener() {
                override fun onTouchReleased(view: View, event: MotionEvent) = onPick(item)
            })
        } else if (item is ClubCategory) {
            title.text = item.displayName
            row.setOnClickListener { onPick(item) }
            // Only these four names set an icon.
            val icon = holder.itemView.findViewById<ImageView>(R.id.score_type_icon)
            // The else branch clears the image so that a recycled row does not keep an earlier
            // category's icon.
            when (item.displayName) {
                "Hybrid" -> icon.setImageResource(R.drawable.ic_club_hybrid)
                "Iron" -> icon.setImageResource(R.drawable.ic_club_iron)
                "Wood" -> icon.setImageResource(R.drawable.ic_club_wood)
                "Wedge" -> icon.setImageResource(R.drawable.ic_club_wedge)
                else -> icon.setImageDrawable(null)
            }
        }
    }

    private object SameId : DiffUtil.ItemCallback<Any>() {
        /**
         * An item that is neither a ClubType nor a ClubCategory throws ClassCastException here.
         */
        private fun id(item: Any) = if (item is ClubType) item.id else (item as ClubCategory).id

        override fun areItemsTheSame(oldItem: Any, newItem: Any) = id(oldItem) == id(newItem)

        /**
         * Content equality relies on the model classes' equals. The annotation silences lint's
         * warning about comparing Any values this way.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
