/*
 * A RadioGroup that inflates its male, female and other radio buttons and checks at construction
 * that all three exist, throwing if any is missing. buttonIdOrNull maps a Gender to the matching
 * button ID.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import com.dralatia.library.R
import app.dralatia.mappers.Gender
import androidx.viewbinding.ViewBindings

/**
 * The GenderRadioGroup is a radio group for picking a gender.
 */
class GenderRadioGroup : RadioGroup {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun buttonIdOrNull(gender: Gender): Int? = when (gender.ordinal) {
            0 -> null
            1 -> R.id.rb_male
            2 -> R.id.rb_female
            3 -> R.id.rb_other
            else -> throw NoWhenBranchMatchedException()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Passing this as the root attaches the inflated buttons directly to the group.
        LayoutInflater.from(context).inflate(2131558783, this)

        // Checks female, then male, then other; missingId is left on the first button not found,
        // and the exception names it.
        var missingId = R.id.rb_female
        var allPresent = false
        if (ViewBindings.findChildViewById<ErrorStateRadioButton>(this, missingId) != null) {
            missingId = R.id.rb_male
            if (ViewBindings.findChildViewById<ErrorStateRadioButton>(this, missingId) != null) {
                missingId = R.id.rb_other
                allPresent = ViewBindings.findChildViewById<ErrorStateRadioButton>(this, missingId) != null
            }
        }
        if (!allPresent) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

}
