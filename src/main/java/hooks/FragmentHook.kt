package hooks

import androidx.navigation.fragment.findNavController
import com.dralatia.library.view.fragments.FindRangeFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The find-range page's back key (CallbackDispatcher's case 11, taken in place): an expanded range
 * sheet collapses, else the page goes back.
 */
class FragmentHook(val kind: Int, private val fragment: FindRangeFragment) : () -> Unit {
    override fun invoke() {
        val sheet = fragment.mBottomSheetBehavior
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) sheet.state = BottomSheetBehavior.STATE_COLLAPSED
        else fragment.findNavController().navigateUp()
    }
}
