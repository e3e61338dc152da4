package app.dispatch

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * The answer of the app's confirm dialog (app.dialog.ConfirmDialogFragment), which sends its
 * button under "argResult": 1 the blue button, 2 the white one, 3 a cancel.
 */
class Stoppable(
    private val onBlue: () -> Unit,
    private val onWhite: () -> Unit,
    private val onCancel: () -> Unit,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (result.getInt("argResult")) {
            1 -> onBlue()
            2 -> onWhite()
            3 -> onCancel()
        }
    }
}
