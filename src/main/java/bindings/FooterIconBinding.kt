/*
 * Wraps an inflated footer_icon layout: bind finds the fv_icon image under the given root and
 * exposes it as secondary, so callers reach the icon without their own lookups.
 */
package bindings

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R

/** View binding of the onboarding screens' footer (layout footer_icon): its icon is [secondary]. */
class FooterIconBinding(private val rootView: ConstraintLayout, val secondary: AppCompatImageView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FooterIconBinding {
            // A missing icon throws with the id's resource name rather than leaving a null in the
            // binding.
            val icon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.fv_icon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fv_icon))
            return FooterIconBinding(view as ConstraintLayout, icon)
        }
    }
}
