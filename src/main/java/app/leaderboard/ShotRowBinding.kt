package app.leaderboard

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * One shot's values in the multi-shot edit page's right list (layout item_shot_values): the R8-merged
 * app.databinding.MapOverlayBinding's row variant, which DistanceAdapter builds, taken in place. iconView,
 * badgeView and overlay hold the launch monitor's club speed, smash and spin.
 */
class ShotRowBinding(
    val rootLayout: LinearLayout,
    val headerLayout: LinearLayout,
    val titleText: TextView,
    val dateText: TextView,
    val iconView: RelativeLayout,
    val timeText: TextView,
    val locationText: TextView,
    val scoreText: TextView,
    val statusText: TextView,
    val detailText: TextView,
    val captionText: TextView,
    val noteText: TextView,
    val footerText: TextView,
    val badgeView: RelativeLayout,
    val chipView: TextView,
    val overlay: RelativeLayout,
    val mapView: TextView,
)

/** A row of DistanceAdapter. */
class ShotViewHolder(val adapter: DistanceAdapter, val binding: ShotRowBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootLayout)
