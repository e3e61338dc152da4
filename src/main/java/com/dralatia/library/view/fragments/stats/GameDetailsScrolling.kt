package com.dralatia.library.view.fragments.stats

import androidx.recyclerview.widget.RecyclerView
import databinding.GameDetailsBinding

// The details' list glue that the first commit keeps in R8-merged classes (callbacks.DistanceCallback
// kind 13, V2.w_2 kind 1, tasks.RecyclerPreDrawTask kind 6): each case under its own name.

/** A tap on a summary cell brings that cell to the middle; its scroll listeners then move the shot list and chart to it. */
class SummaryRowClick(private val binding: GameDetailsBinding) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position != RecyclerView.NO_POSITION) binding.summaryRecycler.smoothScrollToPosition(position)
    }
}

/** The detail list follows the summary list across, cell for cell. */
class DetailsScrollFollower(private val binding: GameDetailsBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        binding.detailsRecycler.scrollBy(dx, 0)
    }
}

/** Before the summary list's first draw: pads it so that its first and last cells can come to the middle, where the snapping reads the selected shot. */
class SummaryCenteringTask(private val summaryRecycler: RecyclerView) : Runnable {
    override fun run() {
        val cell = summaryRecycler.getChildAt(0)?.width ?: return
        val side = ((summaryRecycler.width - cell) / 2).coerceAtLeast(0)
        summaryRecycler.clipToPadding = false
        summaryRecycler.setPadding(side, summaryRecycler.paddingTop, side, summaryRecycler.paddingBottom)
    }
}
