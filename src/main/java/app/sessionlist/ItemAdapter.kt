/*
 * List adapter for message rows. It inflates the row layout and checks that each required child
 * view exists. It then wraps those views in a binding, which goes to a row holder together with
 * the adapter's dispatcher.
 */
package app.sessionlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.urbanairship.messagecenter.Message
import adapter.ClubViewHolder
import adapter.ListAdapterBase
import app.sessionlist.MessageRowHolder as ListItemBinder
import databinding.ItemBinding
import diff.ItemDiffCallback

class ItemAdapter(itemDiffCallback: ItemDiffCallback) :
    ListAdapterBase<Message>(itemDiffCallback) {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ClubViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the view itself.
        val view = layoutInflater.inflate(
            2131558778,
            parent,
            false
        )
        // The cast throws if the inflated root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        // Id of the child currently being looked up, reported if it is missing
        var missingId = 2131362042
        // Children are checked in a fixed order, and missingId is moved on before each lookup so
        // that on failure it names the first absent view.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131362042) != null) {
            missingId = 2131362230
            val textView = ViewBindings.findChildViewById<TextView>(view, 2131362230)
            if (textView != null) {
                missingId = 2131362509
                val childView = ViewBindings.findChildViewById<View>(view, 2131362509)
                if (childView != null) {
                    missingId = 2131363127
                    val trailingView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363127)
                    if (trailingView != null) {
                        return ListItemBinder(
                            dispatcher,
                            ItemBinding(layout, layout, textView, childView, trailingView)
                        )
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. For example, if the text view
        // is absent, missingId still holds the second id when the chain stops.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
