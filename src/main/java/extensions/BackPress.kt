package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Back goes up the fragment's navigation graph while the view exists; at the graph's start it
 * falls through to the activity.
 */
fun Fragment.addBackPressHandler() {
    val activity = requireActivity()
    activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
        if (!findNavController().navigateUp()) {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
