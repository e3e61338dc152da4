/*
 * Wraps an inflated club_selected layout: bind looks up the change button under the given root and
 * keeps both, so callers reach the button without their own lookup and get an error naming the
 * missing id when the layout lacks it.
 */
package banner

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R
import com.google.android.material.button.MaterialButton

/** View binding of the login's banner of the chosen club (layout club_selected) with its change button. */
class ClubSelectedBinding(private val rootView: ConstraintLayout, val changeButton: MaterialButton) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ClubSelectedBinding {
            // A null lookup throws here, so a binding never holds a missing button.
            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.change_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.change_button))
            return ClubSelectedBinding(view as ConstraintLayout, button)
        }
    }
}
