package helpers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.ui7.DialogHelper.showConfirmDialog

/** The view [id] under [rootView] (itself included), or null. */
fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

/**
 * Listens for the answer of the app's confirm dialog shown under [requestKey]: its blue button
 * confirms; its white button or a cancel dismisses it.
 */
fun Fragment.setDialogResultListener(requestKey: String, onConfirm: () -> Unit, onDismiss: () -> Unit) =
    showConfirmDialog(requestKey, onConfirm, onDismiss, onDismiss)
