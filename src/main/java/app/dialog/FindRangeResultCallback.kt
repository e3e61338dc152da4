/*
 * One object serves several FindRangeFragment hooks: a range selection, a map marker tap and
 * activity results. Each hands its work off to a coroutine in the fragment's lifecycleScope. The
 * constructor id matters only for activity results, where it picks which follow-up runs and
 * whether the result code is checked.
 */
package app.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.leaderboard.SelectionListener
import app.model.ParcelableComparable
import app.model.Range
import app.map.MapMarkerData
import com.google.maps.android.clustering.ClusterManager
import com.dralatia.library.view.fragments.FindRangeFragment
import kotlinx.coroutines.launch

class FindRangeResultCallback(
    private val fragment: FindRangeFragment,
    private val id: Int,
) : ActivityResultCallback<Any?>, SelectionListener, ClusterManager.OnClusterItemClickListener<MapMarkerData> {

    override fun onRangeSelected(range: Range) {
        fragment.lifecycleScope.launch {
            FindRangeSelectionCallA(
                fragment,
                range
            )
        }
    }

    /** A tapped marker (id 5) asks for its range's info. */
    override fun onClusterItemClick(item: MapMarkerData): Boolean {
        fragment.lifecycleScope.launch { FindRangeRequestCall(fragment, item) }
        // Returning true marks the click as consumed, so the cluster manager skips its default
        // marker handling.
        return true
    }

    // The id picks the handler for the launcher this callback is registered with.
    override fun onActivityResult(result: Any?) {
        when (id) {
            // Id 0 ignores the result entirely, and launchWhenStarted holds the block until the
            // fragment is at least STARTED.
            0 -> fragment.lifecycleScope.launchWhenStarted {
                FindRangeSuspendCallE(fragment)
            }
            2 -> {
                // Ids 2, 3 and all others cast the result to ActivityResult, so their launcher
                // must deliver one.
                val activityResult = result as ActivityResult
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                // Id 2 runs its follow-up whatever the result code, including a cancelled result.
                fragment.lifecycleScope.launchWhenStarted {
                    FindRangeSuspendCallG(fragment)
                }
            }
            3 -> {
                val activityResult = result as ActivityResult
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.lifecycleScope.launchWhenStarted {
                        FindRangeSuspendCallF(fragment)
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Either data or the extra may be absent, leaving country null: a RESULT_OK
                    // with no data still runs the action with a null country, while
                    // RESULT_CANCELED runs nothing.
                    val country = activityResult.data?.getParcelableExtra<ParcelableComparable>("country")
                    fragment.lifecycleScope.launchWhenStarted {
                        FindRangeCountryAction(
                            fragment,
                            country
                        ).invokeSuspend()
                    }
                }
            }
        }
    }
}
