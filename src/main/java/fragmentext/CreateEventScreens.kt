package fragmentext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [block] on the view's lifecycle while the view is started (again after each restart). */
fun Fragment.coroutineCall(block: suspend CoroutineScope.() -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

/**
 * Hands [block] the result that a page opened from this one left under [key] in this page's saved
 * state (extensions.setSavedStateValue), once, when it arrives.
 */
fun <T> Fragment.observeCallback(key: String, block: (T) -> Unit) {
    val handle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
    handle.getLiveData<T>(key).observe(viewLifecycleOwner) {
        if (handle.contains(key)) {
            handle.remove<T>(key)
            block(it)
        }
    }
}
