package dialogs

import androidx.lifecycle.lifecycleScope
import app.dialog.FindRangeSelectionCallB
import app.model.Range
import com.dralatia.library.view.fragments.FindRangeFragment
import screens.RangeDialogFragment
import kotlinx.coroutines.launch

/**
 * The range dialog's details button (DispatchingClickListener's case 17, taken in place): the
 * find-range page opens the range's details, and the dialog closes.
 */
class RangeDialogListener(private val dialog: RangeDialogFragment, val kind: Int, private val fragment: FindRangeFragment) {
    fun onDetails(range: Range) {
        fragment.lifecycleScope.launch { FindRangeSelectionCallB(fragment, range) }
        dialog.dismiss()
    }
}
