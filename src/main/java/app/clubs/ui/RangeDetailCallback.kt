package app.clubs.ui

import androidx.lifecycle.lifecycleScope
import app.results.ResultCallback
import com.dralatia.library.view.activities.RangeDetailActivity

/**
 * Result callback for [RangeDetailActivity]: [caseId] 0 handles a permission result,
 * any other value an activity result.
 */
class RangeDetailCallback(
    val activity: RangeDetailActivity,
    val caseId: Int,
) : ResultCallback {

    /**
     * The result value is never read, and each case only hands a block to the activity's
     * lifecycleScope.
     */
    override fun onResult(result: Any?) {
        when (caseId) {
            0 -> {
                activity.lifecycleScope.b(PermissionsResultBlock(activity, null))
            }
            else -> {
                activity.lifecycleScope.b(ActivityResultBlock(activity, null))
            }
        }
    }
}
