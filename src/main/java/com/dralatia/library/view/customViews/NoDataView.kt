/*
 * Empty-state view that inflates a layout holding a button, an image, a description and a title.
 * If any of them is absent, it fails fast with a NullPointerException naming the missing resource.
 * Otherwise it adds the inflated root as its only child, with all four views held in binding.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import layouts.NoDataBinding

class NoDataView(context: Context, set: AttributeSet?) : LinearLayout(context, set, 0) {
    val binding: NoDataBinding

    init {
        val binding2 = LayoutInflater.from(context).inflate(2131558649, this, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(binding2.resources.getResourceName(id)))
        val button = ViewBindings.findChildViewById<FadeButton>(binding2, 2131362086)
            ?: throw missingView(2131362086)
        val image = ViewBindings.findChildViewById<AppCompatImageView>(binding2, 2131362490)
            ?: throw missingView(2131362490)
        val descriptionText = ViewBindings.findChildViewById<TextView>(binding2, 2131363058)
            ?: throw missingView(2131363058)
        val titleText = ViewBindings.findChildViewById<TextView>(binding2, 2131363127)
            ?: throw missingView(2131363127)
        // The cast assumes the inflated root is a LinearLayout; any other root type throws
        // ClassCastException here.
        val layout = binding2 as LinearLayout
        binding = NoDataBinding(layout, button, image, descriptionText, titleText, 9)
        addView(layout)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
