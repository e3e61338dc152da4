package databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of one message row (layout view_message_item): its sent date, unread indicator and
 * title. The root is passed twice, as the generated bindings of a root with an id do.
 */
class ItemBinding(
    private val rootView: ConstraintLayout,
    val messageRow: ConstraintLayout,
    val date: TextView,
    val indicator: View,
    val title: AppCompatTextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
