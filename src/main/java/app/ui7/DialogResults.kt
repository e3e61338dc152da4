package app.ui7

import androidx.fragment.app.FragmentActivity
import app.ui7.DialogHelper.showConfirmDialogSupport

/**
 * Listens for the answer of the app's confirm dialog shown under [requestKey]: its blue button
 * (positive), its white button (negative) or a cancel (neutral).
 */
fun FragmentActivity.setDialogResultListener(
    requestKey: String,
    onPositive: () -> Unit = {},
    onNeutral: () -> Unit = {},
    onNegative: () -> Unit = {},
) = showConfirmDialogSupport(requestKey, onPositive, onNegative, onNeutral)
