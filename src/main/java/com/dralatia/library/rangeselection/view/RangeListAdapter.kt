package com.dralatia.library.rangeselection.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import app.adapter.ClubViewHolder
import app.adapter.ListAdapterBase
import app.model.Range

/**
 * The range picker's list (the R8-merged RangeItemViewHolder's range case, taken in place): one
 * row a range, showing its name; a tapped row hands its range on through [dispatcher].
 */
internal class RangeListAdapter : ListAdapterBase<Range, RangeListAdapter.Row>(SameRange) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Row {
        val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return Row(view)
    }

    inner class Row(private val name: TextView) : ClubViewHolder(ViewBinding { name }) {
        override fun bind(item: Any) {
            val range = item as Range
            name.text = range.name
            name.setOnClickListener { dispatcher.tryEmit(range) }
        }
    }

    private object SameRange : DiffUtil.ItemCallback<Range>() {
        override fun areItemsTheSame(oldItem: Range, newItem: Range) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Range, newItem: Range) = oldItem.name == newItem.name
    }
}
