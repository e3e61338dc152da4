/*
 * Semi-transparent overlay that inflates its own layout, checks that the icon, progress bar and
 * message views exist, and keeps them in a CounterPanelBinding. Its state lives in stateFlow,
 * which starts at DefaultOption.INSTANCE and takes new states through setLoadingOverlayState. A
 * DeferredInit runnable is posted from init, so it runs after construction on the UI thread.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.map.DefaultOption
import app.map.MarkerOption
import layouts.LoadingOverlayBinding as CounterPanelBinding
import runnables.DeferredInit

class LoadingOverlay(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val binding: CounterPanelBinding
    val stateFlow: MutableStateFlow<MarkerOption> = MutableStateFlow(DefaultOption.INSTANCE)

    init {
        // Passing this as root attaches the inflated children directly to the overlay, so the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(2131558777, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
        val icon = ViewBindings.findChildViewById<AppCompatImageView>(this, 2131362133)
            ?: throw missingView(2131362133)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, 2131362864)
            ?: throw missingView(2131362864)
        val messageText = ViewBindings.findChildViewById<AppCompatTextView>(this, 2131363096)
            ?: throw missingView(2131363096)
        binding = CounterPanelBinding(this, icon, progressBar, messageText, 11)
        // A clickable view consumes touch events, so taps on the overlay do not reach the views
        // underneath.
        isClickable = true
        isFocusable = true
        alpha = 0.8f
        background = ContextCompat.getDrawable(context, 2131231563)
        post(DeferredInit(26, this))
    }

    fun setLoadingOverlayState(state: MarkerOption) {
        // With no lifecycle owner in the view tree, for example before attachment, the state is
        // dropped and nothing is emitted.
        findViewTreeLifecycleOwner()?.let {
            it.lifecycleScope.launch { stateFlow.emit(state) }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
