/*
 * Reacts to focus changes on form inputs, with kind choosing the behaviour and deciding how target
 * and extra are cast. Kinds 0 to 2 treat target as a ContactUsActivity and extra as an array of
 * TextInputLayout, pairing the layout at index kind with the edit text at the same index in
 * inputsEditTexts. Any other kind treats target as an ItemViewHolder and extra as a
 * VerificationCodeFragment. If a caller passes objects that do not match kind, the cast fails on
 * the first focus change.
 */
package app.clubs.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputLayout
import com.dralatia.library.view.activities.ContactUsActivity
import frequencylimit.ItemViewHolder
import app.onboarding.VerificationCodeFragment
import app.wifi.RequestHelpers

/** Validates contact form fields when they lose focus, or manages the keyboard for a verification code input. */
class InputFocusListener(private val target: Any, private val kind: Int, private val extra: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as ContactUsActivity
                // Validation runs only when focus leaves the field, so an error is not shown while
                // the user is still typing in it.
                if (!hasFocus) {
                    activity.validateNotBlank(
                        (extra as Array<TextInputLayout>)[0],
                        activity.inputsEditTexts[0],
                        true
                    )
                } else {
                    activity.restoreBottomView()
                }
            }

            // Kind 1 is the same as kind 0, but it checks index 1 with validateEmail.
            1 -> {
                val activity = target as ContactUsActivity
                if (!hasFocus) {
                    activity.validateEmail(
                        (extra as Array<TextInputLayout>)[1],
                        activity.inputsEditTexts[1],
                        true
                    )
                } else {
                    activity.restoreBottomView()
                }
            }

            2 -> {
                val activity = target as ContactUsActivity
                if (!hasFocus) {
                    // Unlike the other two fields, this validator takes no third argument.
                    activity.validateRequired(
                        (extra as Array<TextInputLayout>)[2],
                        activity.inputsEditTexts[2]
                    )
                } else {
                    activity.restoreBottomView()
                }
            }

            else -> {
                val fragment = extra as VerificationCodeFragment
                if (hasFocus) {
                    (((target as ItemViewHolder).binding as A0.w_2).c as View).setOnKeyListener(
                        KeyEventHandler(1, fragment.pasteMenuHandler)
                    )
                    // If inputMethodManager returns null, the safe call skips showing the
                    // keyboard, but the digit views are still updated.
                    RequestHelpers.inputMethodManager(fragment)?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                } else {
                    RequestHelpers.hideKeyboard(fragment)
                }
                // This runs on both gain and loss, after the keyboard has been handled.
                fragment.updateDigitViews(hasFocus)
            }
        }
    }
}
