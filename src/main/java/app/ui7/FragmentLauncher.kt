package app.ui7

import androidx.core.os.bundleOf
import app.dialog.ConfirmDialogFragment
import app.dialog.DialogConfig

/** Builds the app's confirm dialog from a [DialogConfig], as the arguments that ConfirmDialogFragment reads. */
object FragmentLauncher {
    @JvmStatic
    fun newInstance(config: DialogConfig): ConfirmDialogFragment = ConfirmDialogFragment().apply {
        arguments = bundleOf(
            "argumentTitle" to config.title,
            "argumentMessage" to config.message,
            "argumentBlueButton" to config.blueButton,
            "argumentWhiteButton" to config.whiteButton,
            "iconResId" to (config.iconResId ?: 0),
            "iconTintColor" to (config.colorInt ?: 0),
            "requestKey" to config.requestKey,
            "hasRedButton" to config.hasRedButton,
            "imageHeightDp" to (config.imageHeightDp ?: 0),
            "cancelable" to config.cancelable,
        )
    }

    /** [newInstance] under the name some screens call it. */
    @JvmStatic
    fun createDialog(config: DialogConfig): ConfirmDialogFragment = newInstance(config)

    /** [newInstance] under the name the account settings page calls it. */
    @JvmStatic
    fun newDialog(config: DialogConfig): ConfirmDialogFragment = newInstance(config)

    /** [newInstance] under the name the GDO unlink page calls it. */
    @JvmStatic
    fun createConfirmDialog(config: DialogConfig): ConfirmDialogFragment = newInstance(config)
}
