/*
 * Adds a boolean error drawable state to a MaterialButton. The state is read once from the XML
 * attributes and can be switched at run time, so state-list drawables and colours can react to it.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton
import app.attrs.ThemeAttrIds

/**
 * A MaterialButton that sports an additional error state
 */
class ErrorStateMaterialButton(
    context: Context,
    attrs: AttributeSet
) :
    MaterialButton(context, attrs) {

    /**
     * Reads index 0 of ThemeAttrIds.checkedAttrs with false as the default, and recycles the
     * TypedArray even if the read throws.
     */
    var error = context.obtainStyledAttributes(attrs, ThemeAttrIds.checkedAttrs).run {
        try {
            getBoolean(0, DEFAULT_VALUE)
        } finally {
            recycle()
        }
    }
        set(value) {
            // Refreshing only on a real change avoids rebuilding the drawable state for nothing.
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
        // One extra slot is reserved so that merging the single error state fits into the array.
        return super.onCreateDrawableState(extraSpace+1).also { states ->
            if (error) {
                View.mergeDrawableStates(states, ERROR_STATE_SET)
            }
        }
    }

}
