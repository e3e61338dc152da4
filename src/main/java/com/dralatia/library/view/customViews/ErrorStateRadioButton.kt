/*
 * A radio button with the same extra error drawable state as ErrorStateMaterialButton: it is read
 * from XML at construction, toggled through error, and merged into the drawable state while true.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import app.attrs.ThemeAttrIds

class ErrorStateRadioButton(
    context: Context,
    attrs: AttributeSet,
) : AppCompatRadioButton(context, attrs, 0) {

    /**
     * The TypedArray is recycled in finally, so a failing read still releases it; a missing
     * attribute yields false.
     */
    var error = context.obtainStyledAttributes(attrs, ThemeAttrIds.checkedAttrs).run {
        try {
            getBoolean(0, DEFAULT_VALUE)
        } finally {
            recycle()
        }
    }
        set(value) {
            if(value != field) {
                field = value
                refreshDrawableState()
            }
        }

    companion object {
        private const val DEFAULT_VALUE = false
        private val ERROR_STATE_SET = intArrayOf(2130969748)
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // extraSpace+1 leaves room for the one merged error state.
        return super.onCreateDrawableState(extraSpace+1).also { states ->
            if (error) {
                mergeDrawableStates(states, ERROR_STATE_SET)
            }
        }
    }

}
