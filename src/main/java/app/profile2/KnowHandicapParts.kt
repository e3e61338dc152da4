package app.profile2

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.wifi.RequestHelpers

/** While [fragment]'s view is shown, the back key runs [onBack] (the know-handicap page asks whether to quit). */
fun RequestHelpers.Companion.invalidateMenuIfFragmentIsTop(fragment: Fragment, onBack: () -> Unit) {
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { onBack() }
}
