package app.views

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the TRM welcome modal (layout activity_trm_welcome), as TrmWelcomeModal builds it: the
 * tappable container ([button]), the toolbar ([icon]), the announcement ([text]) and the close button
 * ([confirmButton]). [kind] is the binding's number among the app's bindings, which nothing reads.
 */
class NoDataBinding(
    private val rootView: LinearLayout,
    val button: Any?,
    val icon: Any?,
    val text: Any?,
    val confirmButton: Any?,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
