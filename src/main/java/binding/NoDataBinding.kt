package binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the enter-handicap dialog (layout dialog_enter_handicap): its two buttons and
 * its two pickers (the whole part and the tenths). [kind] is the binding's number among the app's
 * bindings, which the dialog passes and nothing reads.
 */
class NoDataBinding(
    private val rootView: ConstraintLayout,
    val button: Any?,
    val picker: Any?,
    val secondPicker: Any?,
    val secondButton: Any?,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
