/*
 * Holds a row's binding, selected club id and DistanceCallback; the row view is the binding's
 * payload, cast to LinearLayout.
 */
package app.leaderboard

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import distance.DistanceCallback
import app.automation.message.InAppMessageHelper

class ClubViewHolder(
        val binding: InAppMessageHelper,
        val selectedClubId: String,
        val listener: DistanceCallback
) : RecyclerView.ViewHolder(binding.payload as LinearLayout)
