package app.clubs.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.liveData
import app.config.ConfigMapper
import app.dashboard.CheckBarcodeCollector
import app.dispatch.ActivityHost
import com.dralatia.library.view.activities.HybridRangeSelectorActivity

/**
 * The Wi-Fi screen's result in HybridRangeSelectorActivity (CallbackAdapter's case 6, taken in
 * place): once the phone is on the range's Wi-Fi, the check-in runs (SelectRangeTask =
 * CheckBarcodeCollector: the selected range, the range session's time, the player module's
 * settings), and then ActivityCallback's case 2 starts the range's player, or the TRM welcome for
 * an unpaid charging range, under which the selector stays open. Its tracking event (ViewHolderTask)
 * is declared by no file and is left out.
 */
class HybridWifiResultCallback(private val activity: HybridRangeSelectorActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = activity.viewModel ?: return
            val range = activity.selectedRange
            liveData(block = CheckBarcodeCollector(viewModel, range.id)).observe(activity) {
                if (ActivityHost(activity, 26).launchTrh(ConfigMapper(viewModel.dataRepository).toConfiguration(range))) {
                    activity.finish()
                }
            }
        }
    }
}
