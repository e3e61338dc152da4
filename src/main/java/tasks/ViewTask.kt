package tasks

import android.view.View
import com.dralatia.library.R
import com.dralatia.library.view.fragments.FindRangeFragment

/**
 * Once the range sheet's header is laid out, the sheet peeks by its height and the map keeps that
 * much clear at its bottom (DispatchRunnable's adjustBottomSheet, taken in place).
 */
class ViewTask(private val header: View, val kind: Int, private val fragment: FindRangeFragment) : Runnable {
    override fun run() {
        val height = header.height
        fragment.pendingState = height
        fragment.mBottomSheetBehavior.setPeekHeight(height)
        fragment.googleMap?.setPadding(0, 0, 0, fragment.resources.getDimensionPixelSize(R.dimen.find_range_map_padding) + height)
    }
}
