/*
 * Holds the find-range page's views: the coordinator root, the back button, the header, the
 * empty-list card and the nested range sheet's own binding.
 */
package databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import sheet.RangeSheetBinding

/** The find-range page's views (layout fragment_find_range), as FindRangeFragment binds them. */
class FragmentFindRangeBinding(
    private val rootView: CoordinatorLayout,
    val backButton: AppCompatImageView,
    val cLoRange: RangeSheetBinding,
    val rlHeader: RelativeLayout,
    val cEmptyList: CardView,
    val header: TextView,
) : ViewBinding {
    /**
     * The return type is narrowed to CoordinatorLayout, so callers can use the root's own type
     * without a cast.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
