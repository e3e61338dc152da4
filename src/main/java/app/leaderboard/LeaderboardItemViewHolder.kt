/*
 * Holds a range row's binding, badge flag and SelectionListener, all read by
 * LeaderboardLocationAdapter when binding.
 */
package app.leaderboard

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import itemrow.ItemRowBinding

class LeaderboardItemViewHolder(
    val binding: ItemRowBinding,
    val showBadge: Boolean,
    val listener: SelectionListener
) : RecyclerView.ViewHolder(binding.root as RelativeLayout)
