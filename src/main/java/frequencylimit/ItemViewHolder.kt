/*
 * Binds one form message row. The bind function casts the given view itself to the root layout and
 * finds the icon and title among its children by id, so the view passed in must be the row's root.
 */
package frequencylimit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R

/** View binding of one message row of a form field (layout form_message): its icon and title. */
class ItemViewHolder(val containerView: LinearLayout, val imageView: ImageView, val titleView: TextView) : ViewBinding {
    override fun getRoot(): View = containerView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemViewHolder {
            // findChildViewById gives null for an absent id, and this turns that into an exception
            // naming the missing resource, so a wrong layout fails while binding rather than at
            // first use.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ItemViewHolder(view as LinearLayout, find(R.id.form_message_icon), find(R.id.form_message_title))
        }
    }
}
