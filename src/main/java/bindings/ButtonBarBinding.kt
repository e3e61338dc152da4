/*
 * Wraps an inflated button_bar layout: bind finds bar_button under the given root and exposes it
 * as secondary, throwing with the id's resource name when it is absent.
 */
package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import com.google.android.material.button.MaterialButton

/** View binding of a bar with one button (layout button_bar), the [secondary] sign-in choice. */
class ButtonBarBinding(private val rootView: ConstraintLayout, val secondary: MaterialButton) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ButtonBarBinding {
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.bar_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bar_button))
            // The root is cast, so bind expects the view passed in to be the layout's
            // ConstraintLayout; any other view throws a ClassCastException.
            return ButtonBarBinding(view as ConstraintLayout, button)
        }
    }
}
