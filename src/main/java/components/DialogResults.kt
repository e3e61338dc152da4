package components

import androidx.fragment.app.Fragment
import app.dispatch.Stoppable

/**
 * Listens, on the fragment manager the fragment's dialogs are shown on, for the answer of the
 * app's confirm dialog shown under [requestKey]: its blue button runs [onConfirm].
 */
fun Fragment.listenForDialogResult(requestKey: String, onConfirm: () -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, Stoppable(onConfirm, {}, {}))
