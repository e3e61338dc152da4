package app.functions

import android.view.View
import app.leaderboard.DistanceAdapter

/**
 * A tap on a shot's values row ([position]) of DistanceAdapter: the launch monitor's columns (club speed,
 * smash, spin) open or close on every row the page shows.
 */
class RowClickListener(private val adapter: DistanceAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.expanded = !adapter.expanded
        adapter.notifyItemRangeChanged(0, adapter.listener.invoke())
    }
}
