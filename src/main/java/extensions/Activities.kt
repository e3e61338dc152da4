package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Runs [block] with the fragment's activity; nothing happens once the fragment is detached. */
fun runWithActivity(fragment: Fragment, block: (FragmentActivity) -> Unit) {
    fragment.activity?.let(block)
}
