package app.core3

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of one licence's screen (layout fragment_licence): its header and its text. */
class FragmentLicenceBinding(
    private val rootView: ConstraintLayout,
    val textViewHeader: Any?,
    val textViewText: Any?,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
