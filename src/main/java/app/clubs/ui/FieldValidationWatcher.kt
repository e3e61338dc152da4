/*
 * Revalidates one contact form field on every text change, keeps the activity's three validity
 * flags current, then updates the submit button. The index picks the field and its flag in the
 * order name, email, phone, matching inputsEditTexts.
 */
package app.clubs.ui

import android.text.Editable
import android.text.TextWatcher
import app.databinding.ActivityContactUsBinding
import com.google.android.material.textfield.TextInputLayout
import com.dralatia.library.view.activities.ContactUsActivity

class FieldValidationWatcher(
    val layout: TextInputLayout,
    val index: Int,
    val activity: ContactUsActivity,
    val binding: ActivityContactUsBinding
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The old error is cleared before the check, which runs with false as its last argument.
        layout.error = null
        when (index) {
            0 -> activity.nameValid =
                activity.validateNotBlank(layout, activity.inputsEditTexts[index], false)
            1 -> activity.emailValid =
                activity.validateEmail(layout, activity.inputsEditTexts[index], false)
            2 -> {
                // A phone number counts as valid at 10 characters or more; shorter input shows the
                // helper text.
                activity.validPhone = activity.inputsEditTexts[index].length() >= 10
                if (!activity.validPhone) {
                    layout.isHelperTextEnabled = true
                    layout.helperText = activity.getString(2132017442)
                } else {
                    layout.isHelperTextEnabled = false
                }
            }
        }

        val enabled = (activity.bottomView != null) &&
                activity.nameValid &&
                activity.emailValid &&
                activity.validPhone

        with(binding) {
            // isActivated is true while any check fails or bottomView is null, and false once all
            // pass.
            submitButton.isActivated = !enabled
        }

    }

    override
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override
    fun afterTextChanged(s: Editable?) {}
}
