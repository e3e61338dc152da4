package app.clubs.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.course.ServiceRepository
import com.dralatia.library.view.activities.HybridRangeSelectorActivity

/**
 * The Wi-Fi screen's result in HybridRangeSelectorActivity (CallbackAdapter's case 6, taken in
 * place): once the phone is on the range's Wi-Fi, the range is the selected one. The merged case
 * went on through SelectRangeTask and ActivityCallback's case 2, which no file declares; only the
 * selection they start with is made here.
 */
class HybridWifiResultCallback(private val activity: HybridRangeSelectorActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            ServiceRepository.saveSelectedRangeId(activity.selectedRange.id)
        }
    }
}
