package app.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import toolbar.ToolbarBinding

/**
 * View binding of the games page (layout activity_check_out_games), InAppMessageHelper's variant 6
 * taken in place, under the field names CheckOutGamesActivity reads.
 */
class CheckOutGamesBinding(
    private val root: FrameLayout,
    val slotD: NestedScrollView,
    val slotB: ToolbarBinding,
    val rvCheckOutGames: RecyclerView,
    val vwCheckOutGames: VideoView,
) : ViewBinding {
    override fun getRoot(): View = root
}
