/*
 * Keeps the summary chart following the shots chart at a quarter of its horizontal scroll, and on
 * settling snaps shotChartUtil to the shots list's current position.
 */
package app.gamestats

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameDetailsBinding
import com.dralatia.library.view.fragments.stats.GameDetailsFragment
import kotlin.math.abs

class ShotChartPagingScrollListener(
    private val fragment: GameDetailsFragment,
    private val binding: GameDetailsBinding
) : RecyclerView.OnScrollListener() {

    private var pendingOffset = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val currentItem = fragment.shotsSync.positionFor(binding.shotsRecycler)
            fragment.shotChartUtil.scrollToPosition(currentItem)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val chartRecycler = binding.summaryRecycler
        // Detached during the programmatic scroll so the summary list's own listener does not
        // react and scroll the shots list back.
        fragment.summaryScrollListener?.let { chartRecycler.removeOnScrollListener(it) }
        // The summary chart scrolls a quarter as far; the remainder is carried over
        pendingOffset += (dx - dx/4*4)
        // Example: three scrolls of dx 10 move the chart 2, 2, then 3 once the carried remainder
        // reaches 6.
        val extra = when {
            abs(pendingOffset) > 4 -> (pendingOffset / 4).also {
                pendingOffset -= it * 4
            }
            else -> 0
        }
        chartRecycler.scrollBy(dx/4 + extra, 0)

        fragment.summaryScrollListener?.let { chartRecycler.addOnScrollListener(it) }
    }
}
