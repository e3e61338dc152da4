/*
 * Builds a yes/no confirmation dialog with a person icon and the fixed request key
 * "quit_create_profile". The title and message resources are resolved through the fragment, which
 * must be attached for getString to succeed.
 */
package app.ui7

import androidx.annotation.StringRes
import app.R
import app.dialog.ConfirmDialogFragment
import app.dialog.DialogConfig
import androidx.fragment.app.Fragment

fun Fragment.buildQuitDialog(@StringRes title: Int, @StringRes message: Int): ConfirmDialogFragment {
    return FragmentLauncher.newInstance(
        config = DialogConfig(
            title = getString(title),
            message = getString(message),
            blueButton = getString(R.string.yes),
            whiteButton = getString(R.string.no),
            iconResId = R.drawable.ic_person,
            requestKey = "quit_create_profile"
        )
    )
}
