package widgets

import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of a layout that is one TextView (an error line under a form field, as AddClubActivity
 * binds it): [label] is its root. [kind] is the binding's number in the merged bindings (28).
 */
class LabelBinding(val kind: Int, val label: TextView) : ViewBinding {
    override fun getRoot(): TextView = label
}
