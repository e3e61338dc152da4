package dialogs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.dialog.ConfirmDialogFragment
import app.ui7.DialogHelper.showConfirmDialog as listenForConfirm
import app.ui7.buildQuitDialog as quitDialog

/**
 * The "quit creating the profile?" dialog: app.ui7's buildQuitDialog (yes/no with the person icon,
 * answered under the "quit_create_profile" key), in the form its callers use.
 */
fun buildQuitDialog(@StringRes title: Int, @StringRes message: Int, fragment: Fragment): ConfirmDialogFragment =
    fragment.quitDialog(title, message)

/** The confirm dialog's blue button under [requestKey] runs [onConfirm] (DialogHelper.showConfirmDialog). */
fun Fragment.showConfirmDialog(requestKey: String, onConfirm: () -> Unit) = listenForConfirm(requestKey, onConfirm)
