/*
 * Holds the views of one club header row. The delegating holder's target, which must be a
 * RelativeLayout, becomes itemView, and the title, icon and container are looked up once at
 * construction.
 */
package app.leaderboard

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clubs.ui.CourseSelectionHandler
import app.dralatia.mappers.ClubMenuItem
import app.bridge.DelegatingHolder

/**
 * Row holding a title, an icon and their container.
 */
class ClubHeaderViewHolder(self: DelegatingHolder,
                           val listener: CourseSelectionHandler,
                           val viewModel: ClubMenuItem)
    : RecyclerView.ViewHolder(self.target as RelativeLayout) {

    val titleText: TextView = itemView.findViewById(R.id.clubName)
    val iconView: ImageView = itemView.findViewById(R.id.clubListIcon)
    val container: RelativeLayout = itemView.findViewById(R.id.background)
}
