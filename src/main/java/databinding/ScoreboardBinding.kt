package databinding

import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.LeaderboardGroupView
import com.dralatia.library.view.customViews.LocationSelectorView
import com.dralatia.library.view.customViews.NoDataView
import com.dralatia.library.view.customViews.UserScoreCardView

/**
 * View binding of the global tournament's scoreboard (layout activity_scoreboard), built by
 * GlobalTournamentScoreboardActivity: the challenge's name and dates, the group and location
 * pickers, the list (flipper child 0) or the no-data view (child 1), the player's own score card
 * and the card shown instead of it while a group filter lacks the player's data.
 */
class ScoreboardBinding(
    val header: RelativeLayout,
    val titleText: TextView,
    val subtitleText: TextView,
    val leaderboardGroupView: LeaderboardGroupView,
    val locationSelector: LocationSelectorView,
    val noData: NoDataView,
    val recycler: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val scoreCardHolder: ScoreCardHolderBinding,
    val userScoreCard: UserScoreCardView,
    val flipper: ViewFlipper,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = header
}
