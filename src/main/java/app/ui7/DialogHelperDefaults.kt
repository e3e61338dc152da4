package app.ui7

import androidx.fragment.app.FragmentActivity
import app.ui7.DialogHelper.showConfirmDialogSupport

/**
 * [DialogHelper.showConfirmDialogSupport] in the form its Java-style callers name it (the
 * activity first, the buttons' defaults filled), as WiFiConnectorActivity calls it.
 */
fun DialogHelper.showConfirmDialogSupportDefaults(
    activity: FragmentActivity,
    message: String,
    onBlue: () -> Unit,
    onWhiteButton: () -> Unit = {},
) = activity.showConfirmDialogSupport(message, onBlue, onWhiteButton)
