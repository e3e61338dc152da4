package bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R

/**
 * View binding of a licence row (layout licence_item): the row (primary) and its name (secondary).
 * MultiTypeHolder.inflate, an R8-merged holder that stays out, is the same binding.
 */
class LicenceItemBinding(val primary: ConstraintLayout, val secondary: TextView) {
    companion object {
        @JvmStatic
        fun from(inflater: LayoutInflater, parent: ViewGroup?): LicenceItemBinding {
            val view = inflater.inflate(R.layout.licence_item, parent, false)
            val text = ViewBindings.findChildViewById<TextView>(view, R.id.loading_message)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.loading_message))
            return LicenceItemBinding(view as ConstraintLayout, text)
        }
    }
}
