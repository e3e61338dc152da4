package sheet

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * The find-range page's bottom sheet (the range list): country row, list, search field and the
 * sheet's header. [kind] is the binding's number among the app's bindings, which nothing reads.
 */
class RangeSheetBinding(
    private val rootView: LinearLayout,
    val rlSelectCountry: RelativeLayout,
    val tSelectCountry: TextView,
    val rvRanges: RecyclerView,
    val etSearch: EditText,
    val flHeader: FrameLayout,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
