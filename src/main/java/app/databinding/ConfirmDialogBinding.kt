/*
 * Wraps the confirm dialog's layout: inflate builds the view tree and hands it to bind, which
 * finds the icon, both texts and both buttons by id, so every field is set or construction fails.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.R
import com.google.android.material.button.MaterialButton

/** View binding of ConfirmDialogFragment's layout (confirm_dialog). */
class ConfirmDialogBinding(
    private val rootView: LinearLayout,
    val icon: ImageView,
    val title: TextView,
    val message: TextView,
    val blueButton: MaterialButton,
    val whiteButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ConfirmDialogBinding {
            // Passing parent without attaching lets its layout parameters apply; the add is then
            // done by hand, and skipped when parent is null.
            val view = inflater.inflate(R.layout.confirm_dialog, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ConfirmDialogBinding {
            // A missing id throws NullPointerException carrying that id's resource name, so no
            // field is ever null.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return ConfirmDialogBinding(
                view as LinearLayout,
                find(R.id.icon), find(R.id.title), find(R.id.message), find(R.id.blue_button), find(R.id.white_button),
            )
        }
    }
}
