package app.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.leaderboard.SelectionListener
import app.model.ParcelableComparable
import app.model.Range
import com.dralatia.library.view.fragments.FindRangeFragment
import kotlinx.coroutines.launch

class FindRangeResultCallback(
    private val fragment: FindRangeFragment,
    private val id: Int,
) : ActivityResultCallback<Any?>, SelectionListener {

    /**
     * The selection is handled in the fragment's lifecycle scope, so the work is cancelled once
     * the fragment's lifecycle is destroyed.
     */
    override fun onCountrySelected(range: Range) {
        fragment.lifecycleScope.launch {
            FindRangeSelectionCallA(
                fragment,
                range
            ).invokeSuspend()
        }
    }

    // The id picks the handler for the launcher this callback is registered with.
    override fun onActivityResult(result: Any?) {
        when (id) {
            0 -> fragment.lifecycleScope.b {
                FindRangeSuspendCallE(fragment).invokeSuspend()
            }
            2 -> {
                // Every id except 0 casts the result to ActivityResult; any other type throws
                // ClassCastException.
                val activityResult = result as ActivityResult
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                fragment.lifecycleScope.b {
                    // Id 2 runs its handler whatever the result code is, while id 3 and the else
                    // branch only act on RESULT_OK.
                    FindRangeSuspendCallG(fragment).invokeSuspend()
                }
            }
            3 -> {
                val activityResult = result as ActivityResult
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.lifecycleScope.b {
                        FindRangeSuspendCallF(fragment).invokeSuspend()
                    }
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // country is null when no data or no extra came back. It is still passed on,
                    // because FindRangeCountryAction accepts null.
                    val country = activityResult.data?.getParcelableExtra<ParcelableComparable>("country")
                    fragment.lifecycleScope.b {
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
