/*
 * Adapter that inflates the custom range card and binds its views by hand. It looks up a
 * guideline, both range halves and the title, wraps each half in a RangeHalfBinding, and returns a
 * ListItemBinder tied to eventSink. If any child is absent, it throws NullPointerException naming
 * the first missing view.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.adapters.ClubViewHolder
import app.adapters.ListAdapterBase
import app.databinding.CustomRangeItemBinding
import app.rangeviews.RangeHalfBinding
import com.google.android.material.card.MaterialCardView
import com.dralatia.library.R
import java.lang.NullPointerException

class RangeItemViewHolder(
    itemCallback : V2.c_2
) : ListAdapterBase(itemCallback) {
    override fun onCreateViewHolder(
        layoutInflater : LayoutInflater,
        parent : ViewGroup
    ): ClubViewHolder {

        val rootView = layoutInflater.inflate(R.layout.custom_range_item,parent,false)
        // Id of the first required child view that turns out to be missing.
        var id = 2131362436
        // Each successful lookup moves id to the next view to check, so after a failure id still
        // holds the view that was not found.
        if (ViewBindings.findChildViewById<Guideline>(rootView, 2131362436) != null) {
            id = 2131362494
            val firstRangeView = ViewBindings.findChildViewById<View>(rootView, 2131362494)
            if (firstRangeView != null) {
                val firstRange = RangeHalfBinding.bind(firstRangeView)
                val secondRangeView = ViewBindings.findChildViewById<View>(rootView, 2131362495)
                if (secondRangeView != null) {
                    val secondRange = RangeHalfBinding.bind(secondRangeView)
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131362731)
                    if (title != null) {
                        // The guideline is checked for presence but is not stored in the binding.
                        val binding = CustomRangeItemBinding(rootView as MaterialCardView, firstRange, secondRange, title)
                        return ListItemBinder(eventSink, binding)
                    }
                    id = 2131362731
                } else {
                    id = 2131362495
                }
            }
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
