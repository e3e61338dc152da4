package dialogs

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.R
import app.dialog.ConfirmDialogFragment
import app.dialog.DialogConfig
import app.ui7.DialogHelper.showConfirmDialog as listenForConfirm
import app.ui7.FragmentLauncher

/**
 * The "quit creating the profile?" dialog, as app.ui7's buildQuitDialog builds it (that file waits
 * for its ActivityHost): yes/no, answered under the "quit_create_profile" key.
 */
fun buildQuitDialog(@StringRes title: Int, @StringRes message: Int, fragment: Fragment): ConfirmDialogFragment =
    FragmentLauncher.newInstance(
        DialogConfig(
            title = fragment.getString(title),
            message = fragment.getString(message),
            blueButton = fragment.getString(R.string.yes),
            whiteButton = fragment.getString(R.string.no),
            requestKey = "quit_create_profile",
        )
    )

/** The confirm dialog's blue button under [requestKey] runs [onConfirm] (DialogHelper.showConfirmDialog). */
fun Fragment.showConfirmDialog(requestKey: String, onConfirm: () -> Unit) = listenForConfirm(requestKey, onConfirm)
