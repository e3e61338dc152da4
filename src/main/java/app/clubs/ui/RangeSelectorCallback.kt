/*
 * Routes a tapped range to its next screen and handles a launched screen's result. onRangeSelected
 * first stores the range in the view model's selectedRange, and onActivityResult reads it back
 * from there. On RESULT_OK it saves the current time through rangeStore and observes a liveData
 * built from RangeEnableCollector for that range.
 */
package app.clubs.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.liveData
import app.leaderboard.SelectionListener
import app.model.Range
import app.dashboard.RangeEnableCollector
import app.model.LocationState.MOBILE as BAY
import app.model.LocationState.HYBRID as HITS_GOLF
import app.model.LocationState.MONITOR as NETWORK
import app.dashboard.rangeStore
import app.dashboard.saveTimestamp
import app.clubs.ui.ObserverAdapter as ActionObserver
import app.clubs.ui.RangeSelectedHandler as ActionHandler
import com.dralatia.library.view.activities.HybridRangeSelectorActivity
import com.dralatia.library.view.activities.RangeSelectorActivity
import com.dralatia.library.view.activities.ScanQRCodeActivity
import com.dralatia.library.view.activities.WiFiConnectorActivity
import kotlin.coroutines.EmptyCoroutineContext

class RangeSelectorCallback(private val activity: RangeSelectorActivity) : ActivityResultCallback<ActivityResult>, SelectionListener {
  override fun onActivityResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      // Nothing happens when no range is selected.
      activity.getViewModel().selectedRange.value?.also { range ->
        val currentTime = System.currentTimeMillis()
        activity.getViewModel().rangeStore.saveTimestamp(currentTime)
        // The liveData's values are delivered only while the activity's lifecycle is active, and
        // each goes to ActionHandler with code 3 and this range.
        liveData(EmptyCoroutineContext, block = RangeEnableCollector(activity.getViewModel(), range.id, null))
          .observe(activity, ActionObserver(6, ActionHandler(activity, 3, range)))
      }
    }
  }

  override fun onRangeSelected(range: Range) {
    activity.getViewModel().selectedRange.value = range
    when (range.rangeType) {
      HITS_GOLF -> {
        // Only the first tap while the flag is false starts the screen; later taps find it true
        // and do nothing.
        if (activity.isStartingNextActivity.compareAndSet(false, true)) {
          activity.startActivity(Intent(activity, HybridRangeSelectorActivity::class.java)
              .putExtra("range", range)
          )
        }
      }
      // Launched through the launcher for a result, with no range extra and no
      // isStartingNextActivity check.
      NETWORK -> {
        activity.countryPickerLauncher.launch(Intent(activity, WiFiConnectorActivity::class.java))
      }
      BAY -> {
        if (activity.isStartingNextActivity.compareAndSet(false, true)) {
          activity.startActivity(Intent(activity, ScanQRCodeActivity::class.java)
              .putExtra("range", range)
              .putExtra("trca_only", true)
          )
        }
      }
      // A range of no known type (LocationState is nullable here) has no way to connect.
      null -> Unit
    }
  }
}
