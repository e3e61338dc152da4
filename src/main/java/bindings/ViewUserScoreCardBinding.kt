package bindings

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the player's own score card (layout view_user_score_card), built by
 * UserScoreCardView over itself. [kind] is the binding's number among the app's bindings, which
 * the view passes and nothing reads.
 */
class ViewUserScoreCardBinding(
    private val rootView: CardView,
    val flagImage: AppCompatImageView,
    val rangeContainer: LinearLayout,
    val percentText: TextView,
    val rangeNameText: TextView,
    val playerNameText: TextView,
    val rankText: TextView,
    val scoreText: TextView,
    val flipper: ViewFlipper,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): CardView = rootView
}
