/*
 * Builds a selector with one uppercase label per TimePeriod value and a sliding shuttle, on top of
 * ShuttleSelectorLayout. The init block inflates the period layout, adds it as a child and hands
 * its container and shuttle views to the base class through linearLayout and shuttle.
 * setItemsAndListener must then be called to supply labels, map taps back to TimePeriod values and
 * place the shuttle at the starting position.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dralatia.library.R
import androidx.viewbinding.ViewBindings
import app.dralatia.mappers.TimePeriod
import app.map.ShuttleSelectorLayout
import java.util.Locale

class TimePeriodPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ShuttleSelectorLayout(context, attrs) {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    init {
        // attachToRoot is false so the returned view is the inflated root rather than this layout;
        // bind searches that root, and it is added explicitly.
        val selectorView = LayoutInflater.from(context).inflate(R.layout.component_period_selector, this, false)
        addView(selectorView)
        bind(selectorView)
    }

    private fun bind(rootView: View) {
        // id reported when a required child view is missing
        var missingId = R.id.time_period_picker_container
        val container = ViewBindings.findChildViewById<View>(rootView, R.id.time_period_picker_container) as LinearLayout?
        if (container != null) {
            missingId = R.id.shuttle
            val shuttleView = ViewBindings.findChildViewById<View>(rootView, R.id.shuttle)
            if (shuttleView != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayout, even
                // though the cast result is not kept.
                rootView as LinearLayout
                shuttle = shuttleView
                linearLayout = container
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Called by the base class with the new width; if shuttle is null nothing changes.
     */
    override fun onItemSelected(shuttleWidth: Int) {
        shuttle?.let { shuttle ->
            val layoutParams = shuttle.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = shuttleWidth
            shuttle.layoutParams = layoutParams
        }
    }

    fun setItemsAndListener(
        lastPosition: Int,
        listener: (TimePeriod) -> Unit
    ) {
        // Labels follow the enum's declaration order, so label index i matches
        // TimePeriod.values()[i], which the click listener relies on; Locale.ROOT keeps
        // uppercasing independent of the device language.
        val labels = TimePeriod.values().mapIndexed { index, _ ->
            context.getString(TimePeriod.values()[index].labelResId).uppercase(Locale.ROOT)
        }

        setItems(labels)

        // SelectionListener's case 1 (an R8-merged listener), in place: the tapped index's period.
        setOnItemClickListener { listener(TimePeriod.values()[it]) }

        // lastPosition must be a valid index into TimePeriod.values(); position is stored before
        // the shuttle is moved there.
        position = lastPosition
        moveShuttle(lastPosition, false, false)
    }
}
