package app.databinding

import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.MaterialToolbar

/**
 * The view binding of HybridRangeSelectorActivity (activity_hybrid_range_selector): the R8-merged
 * AppHelper's case 3, taken in place under the field names the activity reads. [source] and
 * [store] are the bays row and its icon (QR code at the bay), [size] and [holder] the Wi-Fi row
 * and its icon, [cache] the toolbar.
 */
class HybridRangeSelectorBinding(
    val root: ConstraintLayout,
    val source: RelativeLayout,
    val store: SimpleDraweeView,
    val size: RelativeLayout,
    val holder: SimpleDraweeView,
    val cache: MaterialToolbar,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = root
}
