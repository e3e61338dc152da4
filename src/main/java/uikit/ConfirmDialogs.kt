package uikit

import androidx.fragment.app.Fragment

/** [showConfirmDialog] for a dialog whose dismissal needs no answer (and, without [onSkip], no white button). */
fun Fragment.showConfirmDialog(dialogConfigKey: String, onConfirm: () -> Unit, onSkip: () -> Unit = {}) =
    showConfirmDialog(dialogConfigKey, onConfirm, onSkip, {})
