package databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** The session details' views (layout lyt_game_details), as GameDetailsFragment.inflateBinding finds them; the root is the flipper. */
class GameDetailsBinding(
    private val root: ViewFlipper,
    val shotsRecycler: RecyclerView,
    val chartContainer: RelativeLayout,
    val dateText: TextView,
    val statsContainer: LinearLayout,
    val clubNameText: TextView,
    val detailsRecycler: RecyclerView,
    val summaryRecycler: RecyclerView,
    val viewFlipper: ViewFlipper,
) : ViewBinding {
    override fun getRoot(): View = root
}
