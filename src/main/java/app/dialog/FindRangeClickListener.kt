/*
 * Routes clicks from several FindRangeFragment views by a fixed id: id 0 expands the bottom sheet,
 * id 2 triggers the activity's back handling, and id 1 and every other value start a coroutine in
 * the fragment's lifecycleScope.
 */
package app.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dralatia.library.view.fragments.FindRangeFragment
import kotlinx.coroutines.launch

class FindRangeClickListener(
    private val fragment: FindRangeFragment,
    private val id: Int,
) : View.OnClickListener {

    // The id picks the action for the clicked view.
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                fragment.mBottomSheetBehavior.setState(
                    BottomSheetBehavior.STATE_EXPANDED
                )
            }
            1 -> {
                // Work started here is tied to the fragment's lifecycle, so it is cancelled when
                // that lifecycle is destroyed, even if the click itself has long returned.
                fragment.lifecycleScope.launch {
                    FindRangeSuspendCallA(fragment)
                }
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
            }
            2 -> {
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
                fragment.requireActivity().onBackPressed()
            }
            else -> {
                fragment.lifecycleScope.launch {
                    FindRangeSuspendCallD(fragment)
                }
                val tag = FindRangeFragment.DEFAULT_REQUEST_FLAG
            }
        }
    }
}
