package ui

import androidx.fragment.app.Fragment
import app.dispatch.Stoppable

/**
 * Runs [onResult] when the app's confirm dialog sent under [requestKey] is confirmed (its blue
 * button). The dialog is shown on the manager that holds this page, its parentFragmentManager
 * (PlayerInfoClickListener's change-information dialog), so its answer is heard there, while the
 * page's view exists.
 */
fun Fragment.showConfirmDialogDefaults(requestKey: String, onResult: () -> Unit) =
    parentFragmentManager.setFragmentResultListener(requestKey, viewLifecycleOwner, Stoppable(onResult, {}, {}))
