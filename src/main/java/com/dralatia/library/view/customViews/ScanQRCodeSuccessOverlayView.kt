/*
 * Success overlay that inflates its layout and confirms that the curve view and the inner linear
 * layout exist, without keeping them. It stores the root, the button and the message text in
 * binding. show slides the root in from the screen's right edge and sets the button's click
 * listener, and a true flag swaps in a different message.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.ScanSuccessOverlayBinding as ComponentHolder

class ScanQRCodeSuccessOverlayView(context: Context, set: AttributeSet?) : RelativeLayout(context, set, 0) {
    val binding: ComponentHolder

    init {
        // Inflated with a null root, so the XML root's layout attributes are not applied; addView
        // below gives it this layout's default params.
        val binding2 = LayoutInflater.from(context).inflate(2131558708, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(binding2.resources.getResourceName(id)))
        ViewBindings.findChildViewById<BezierCurve>(binding2, 2131362051)
            ?: throw missingView(2131362051)
        val button = ViewBindings.findChildViewById<Button>(binding2, 2131362272)
            ?: throw missingView(2131362272)
        val layout = binding2 as RelativeLayout
        val messageText = ViewBindings.findChildViewById<TextView>(binding2, 2131363060)
            ?: throw missingView(2131363060)
        ViewBindings.findChildViewById<LinearLayout>(binding2, 2131363142)
            ?: throw missingView(2131363142)
        binding = ComponentHolder(layout, button, layout, messageText, 11)
        addView(layout)
    }

    fun show(visible: Boolean, listener: View.OnClickListener?) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        (binding.tertiary as RelativeLayout).apply {
            x = screenWidth.toFloat()
            visibility = View.VISIBLE
            animate().x(0.0f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(250L).start()
        }
        (binding.secondary as Button).setOnClickListener(listener)
        // The flag only picks the message text; the slide-in and the listener happen either way,
        // and with false the text stays as it was.
        if (visible) {
            (binding.extra as TextView).text = context.getString(2132018516)
        }
    }
}
