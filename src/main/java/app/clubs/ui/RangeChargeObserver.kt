package app.clubs.ui

import android.app.Activity
import android.content.Intent
import android.util.Log

/**
 * GetRangeChargeActivity's answer (its case [kind] of the R8-merged observer lambdas, ActionHandler's case 2): hands the
 * range's id back to the activity that asked, with whether it requires payment, and closes; when that can't be had
 * (null) it closes without a result.
 */
class RangeChargeObserver(
    private val rangeId: String,
    @Suppress("unused") private val kind: Int,
    private val activity: Activity,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (value is Boolean) {
            Log.d("GetRangeChargeActivity", "++++++++++> doesRangeRequirePayment '$rangeId': $value")
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("RangeId", rangeId).putExtra("RequiresPayment", value))
        } else {
            Log.e("GetRangeChargeActivity", "++++++++++++++> Failed to fetch ranges from repo")
        }
        activity.finish()
        return Unit
    }
}
