package widgets

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding

/**
 * View binding of the assessment info's two scale rows: [slotC] the handicap scale, [slotD] the
 * points scale. [layout] is the layout's number among the bindings that share this shape (16: the
 * assessment info's scales).
 */
class ViewGroupHolder(
    private val rootView: LinearLayoutCompat,
    val slotC: LabelRowHolder,
    val slotD: LabelRowHolder,
    val layout: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
