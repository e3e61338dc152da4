package app.leaderboard

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.CallbackAdapter
import app.model.LeaderboardLocation
import app.view2.LocationBinding

/**
 * View holder for a leaderboard location row.
 */
class LocationViewHolder(
    val binding: LocationBinding,
    val leaderboardLocation: LeaderboardLocation,
    val listener: CallbackAdapter
) : RecyclerView.ViewHolder(binding.root)
