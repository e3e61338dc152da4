package app.clubs.ui

import android.app.Activity
import android.content.Intent

/**
 * GetRangeChargeActivity's answer (its case [kind] of the R8-merged observer lambdas): hands the range's id back to the
 * activity that asked, with whether it requires payment when that is known, and closes.
 */
class RangeChargeObserver(
    private val rangeId: String,
    @Suppress("unused") private val kind: Int,
    private val activity: Activity,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val data = Intent().putExtra("RangeId", rangeId)
        if (value is Boolean) {
            data.putExtra("RequiresPayment", value)
        }
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
        return Unit
    }
}
