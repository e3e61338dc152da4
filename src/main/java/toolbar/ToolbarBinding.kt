/*
 * Wraps an inflated top bar so callers use its children as fields; bind must run on the layout's
 * root and throws rather than return a partial binding.
 */
package toolbar

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R

/** View binding of the screens' top bar (layout view_toolbar): its title and back button. */
class ToolbarBinding(
    private val rootView: View,
    val titleText: TextView,
    val backButton: AppCompatImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ToolbarBinding {
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView)
            val back = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.backButton)
            if (title == null || back == null) {
                // When both views are missing, the title's id is the one reported, because it is
                // checked first.
                val id = if (title == null) R.id.titleTextView else R.id.backButton
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // Past the null check, both lookups are smart-cast to non-null for the constructor.
            return ToolbarBinding(view, title, back)
        }
    }
}
