package utils

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [bundle] to whoever listens for [requestKey] on the activity's fragment manager (the profile completion's steps). */
fun Fragment.putSavedBundle(requestKey: String, bundle: Bundle) {
    requireActivity().supportFragmentManager.setFragmentResult(requestKey, bundle)
}
