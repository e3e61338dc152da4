/*
 * Drives the shots chart from the summary chart at four times the summary's horizontal scroll, and
 * on settling snaps shotChartUtil to the summary list's position.
 */
package app.gamestats

import androidx.recyclerview.widget.RecyclerView
import app.databinding.GameDetailsBinding
import com.dralatia.library.view.fragments.stats.GameDetailsFragment

class ShotChartStateScrollListener(
    private val fragment: GameDetailsFragment,
    private val binding: GameDetailsBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val currentItem = fragment.summarySync.positionFor(binding.summaryRecycler)
            fragment.shotChartUtil.scrollToPosition(currentItem)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val shotsChart = binding.shotsRecycler
        // Removed around scrollBy so the shots list's listener does not echo this scroll back to
        // the summary chart; multiplying by 4 leaves no remainder to carry.
        fragment.shotsScrollListener?.let { shotsChart.removeOnScrollListener(it) }

        // The shots chart scrolls four times as far as the summary chart
        shotsChart.scrollBy(dx * 4, 0)

        fragment.shotsScrollListener?.let { shotsChart.addOnScrollListener(it) }
    }
}
