package holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of the current-address page (layout change_email_show_current): its root and the
 * address. [kind] and [flag] are what the page gives with them and are not read.
 */
class EmailInfoBinding(val kind: Int, private val rootView: ConstraintLayout, val email: TextView, val flag: Boolean) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
