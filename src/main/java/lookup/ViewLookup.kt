package lookup

import android.view.View
import androidx.viewbinding.ViewBindings

/** A view binding's lookup of a child by id, as a plain View (null when the layout lacks it). */
object ViewLookup {
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
