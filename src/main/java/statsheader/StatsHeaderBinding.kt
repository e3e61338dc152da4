/*
 * Turns an inflated header view into a holder of its two text views; bind takes the layout's root
 * and fails at once when either child is absent.
 */
package statsheader

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dralatia.library.R

/** View binding of a game details section's header (layout stats_header): its title and subtitle. */
class StatsHeaderBinding(private val root: LinearLayout, val titleText: TextView, val subtitleText: TextView) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun bind(view: View): StatsHeaderBinding {
            // T is inferred from the constructor parameter that each call fills, and a missing id
            // throws with the resource's name in the message.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return StatsHeaderBinding(view as LinearLayout, find(R.id.titleText), find(R.id.subtitleText))
        }
    }
}
