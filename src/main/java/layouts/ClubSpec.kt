package layouts

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of LeaderboardActivity's layout (activity_base_leaderboard), built by the activity
 * from the views it looks up: the root and the toolbar, whose subtitle the destination listener
 * clears as the binding's secondary view.
 */
class ClubSpec(
    private val rootView: ConstraintLayout,
    val kind: Int,
    val toolbar: View,
) : ViewBinding {
    val secondary: View get() = toolbar

    override fun getRoot(): ConstraintLayout = rootView
}
