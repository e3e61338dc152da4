package app.adapter2

import android.view.View
import androidx.fragment.app.FragmentManager
import app.dialog.NumberPickerDialog
import app.dralatia.mappers.LeaderboardGroup
import com.dralatia.library.view.customViews.LeaderboardGroupView

/**
 * RangeClickListener's case 2 (that R8-merged listener stays out), in place: a tap on the leaderboard
 * group view opens the group picker on the view's group; the picked group goes to [onPick].
 */
class LeaderboardGroupClickListener(
    private val groupView: LeaderboardGroupView,
    private val fragmentManager: FragmentManager?,
    private val onPick: ((LeaderboardGroup?) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = groupView.context
        val groups = LeaderboardGroup.values()
        NumberPickerDialog(
            context.getString(groupView.leaderboardGroup!!.titleRes),
            groups.mapTo(ArrayList()) { context.getString(it.titleRes) },
        ) { index, _ -> onPick?.invoke(groups[index]) }.show(fragmentManager!!, "dialog")
    }
}
