package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Hands a result back to the screen below this one, in its back-stack entry's saved state under [key]. */
fun <T> Fragment.setSavedStateValue(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}
