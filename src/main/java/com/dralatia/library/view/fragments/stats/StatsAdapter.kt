package com.dralatia.library.view.fragments.stats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import statsadapters.StatRows

/**
 * The details' summary and detail lists: a cell a shot, with its number; the detail list's cells
 * are filled. A tap on a cell hands its position to [onItemClick]. (The first commit has this list
 * as a case of the R8-merged app.leaderboard adapters.)
 */
class StatsAdapter(
    private val isFilledItems: Boolean,
    private val onItemClick: ((Int) -> Unit)?,
) : ListAdapter<StatRows, StatsAdapter.Holder>(Diff) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = LayoutInflater.from(parent.context).inflate(R.layout.item_game_details_stat, parent, false) as TextView
        if (isFilledItems) text.setBackgroundResource(R.color.game_details_filled_cell)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position).number.toString()
        holder.text.setOnClickListener(onItemClick?.let { click -> View.OnClickListener { click(holder.bindingAdapterPosition) } })
    }

    private object Diff : DiffUtil.ItemCallback<StatRows>() {
        override fun areItemsTheSame(oldItem: StatRows, newItem: StatRows) = oldItem.shot.guid == newItem.shot.guid
        override fun areContentsTheSame(oldItem: StatRows, newItem: StatRows) = oldItem == newItem
    }
}
