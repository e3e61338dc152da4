package helpers

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.wifi.RequestHelpers

/*
 * The form screens' helpers under the names the sign-up screen imports them by (no file declared
 * them): each is the app's own behaviour for that name.
 */

/** The form fits above the keyboard: the window resizes for it while the screen is shown. */
@Suppress("DEPRECATION")
fun Fragment.setUpScreen() {
    activity?.window?.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** Back pressed while the view exists runs [onBack] instead of leaving the screen. */
fun Fragment.setOnBackPressed(onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
}

/** The label with its required-field asterisk ([RequestHelpers.setRequiredLabel]). */
fun TextView.setRequiredLabel() = RequestHelpers.setRequiredLabel(this)

/** The keyboard's done action runs [action]. */
fun EditText.setOnDoneAction(action: () -> Unit) {
    imeOptions = EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_DONE).also { if (it) action() }
    }
}

/** The error's dialog ([RequestHelpers.showErrorDialog]). */
fun Fragment.showErrorDialog(error: Throwable) = RequestHelpers.showErrorDialog(this, error)
