package dialogs

import androidx.fragment.app.Fragment

/**
 * Runs [onConfirm] each time the app's confirm dialog shown by this screen (or a result sent to it)
 * answers [requestKey] with its confirming (blue) button, 1; the other button and a cancel are ignored.
 */
fun Fragment.observeConfirmDialog(requestKey: String, onConfirm: () -> Unit) {
    childFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner) { _, result ->
        if (result.getInt("argResult", -1) == 1) onConfirm()
    }
}
