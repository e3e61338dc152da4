/*
 * Handles the keyboard action key for three kinds of input, chosen by caseId, and the return value
 * tells TextView whether the action was consumed. Case 0 always shows the unlink dialog. Case 1
 * consumes the action only when the password fails validation. Any other case submits a
 * TextInputView on Done.
 */
package app.clubs.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.inapp.forms.TextInputView
import com.dralatia.library.view.activities.UnlinkGdoChangePasswordActivity
import com.dralatia.library.view.customViews.PasswordLayout

class EditorActionHandler2(val target: KeyEvent.Callback, val caseId: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (caseId) {
            0 -> {
                val owner = target as UnlinkGdoChangePasswordActivity
                owner.showUnlinkDialog()
                // Return true to consume the event
                return true
            }
            1 -> {
                val owner = target as PasswordLayout
                return owner.validatePassword().not()
            }
            else -> {
                val owner = target as TextInputView
                // Returns true for Done even when submit is disabled, so the action is consumed
                // without submitting.
                return (actionId == EditorInfo.IME_ACTION_DONE).apply {
                    if (this && owner.isSubmitEnabled) {
                        owner.onSubmit?.invoke()
                    }
                }
            }
        }
    }
}
