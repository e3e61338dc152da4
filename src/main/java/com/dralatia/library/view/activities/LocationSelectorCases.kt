package com.dralatia.library.view.activities

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.model.Range
import app.ui5.toRangeLeaderboardLocation
import com.dralatia.library.view.customViews.CustomBoxedSwitch

/**
 * View binding of the location picker (layout activity_location_selector): the country list and the
 * range list in one flipper, the switch between them and its label. The merged RowBinding's case 4,
 * taken in place.
 */
class LocationSelectorBinding(
    private val rootView: ConstraintLayout,
    val listView: RecyclerView,
    val switchView: CustomBoxedSwitch,
    val detailListView: RecyclerView,
    val labelView: TextView,
    val flipperView: ViewFlipper,
    @Suppress("unused") kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** The switch shows the list at its index: SelectionListener's case 0, taken in place. */
class LocationSwitchListener(@Suppress("unused") kind: Int, private val binding: LocationSelectorBinding) : (Int) -> Unit {
    override fun invoke(index: Int) {
        binding.flipperView.displayedChild = index
    }
}

/**
 * A tapped range becomes the stored leaderboard location, and the picker closes with RESULT_OK:
 * CallbackAdapter's kind 7, taken in place.
 */
class RangePickListener(@Suppress("unused") kind: Int, private val activity: LocationSelectorModalActivity) : (Range) -> Unit {
    override fun invoke(range: Range) {
        with(activity.viewModel) {
            location = null
            range.toRangeLeaderboardLocation().saveLeaderboardLocation(preferences.store.preferences)
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
