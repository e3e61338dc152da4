package util

import androidx.recyclerview.widget.RecyclerView
import app.gamestats.ListDividers

/** The stats lists' style: the spacing between rows that the stats page's list has too. */
fun RecyclerView.applyListStyle() {
    addItemDecoration(ListDividers.createDivider(context))
}
