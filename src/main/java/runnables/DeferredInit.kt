package runnables

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.map.ForgotPasswordErrorEvent
import app.map.MarkerOption
import com.dralatia.library.view.customViews.LoadingOverlay
import kotlinx.coroutines.launch

/**
 * The loading overlay's start, posted by LoadingOverlay once it is built ([kind] 26): from then on
 * the overlay shows each state of its state flow while its lifecycle owner lives. DefaultOption
 * hides it; a running request (ForgotPasswordErrorEvent) shows it with the spinner and the
 * request's text. Without a lifecycle owner (not attached) nothing is collected.
 */
class DeferredInit(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        val overlay = target as LoadingOverlay
        overlay.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            overlay.stateFlow.collect { show(overlay, it) }
        }
    }

    private fun show(overlay: LoadingOverlay, state: MarkerOption) {
        if (state is ForgotPasswordErrorEvent) {
            overlay.binding.icon.visibility = View.GONE
            overlay.binding.progressBar.visibility = View.VISIBLE
            overlay.binding.messageText.text = state.message
            overlay.binding.messageText.visibility = if (state.message.isEmpty()) View.GONE else View.VISIBLE
            overlay.visibility = View.VISIBLE
        } else {
            overlay.visibility = View.GONE
        }
    }
}
