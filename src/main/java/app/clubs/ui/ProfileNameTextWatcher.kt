/*
 * Keeps the profile name field's decorations in step with its text. After each change it clears a
 * shown validation error and shows the clear button only while there is text. The other two
 * callbacks do nothing.
 */
package app.clubs.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import profile.ChangeProfileNameBinding as NoDataBinding

class ProfileNameTextWatcher(
    val activity: ChangeProfileNameActivity,
    val layout: NoDataBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // EditorActionHandler sets hasInjected when validation fails, so the error stays until the
        // user edits the text.
        if (activity.hasInjected) {
            layout.nameInputLayout.error = null
        }

        // INVISIBLE keeps the button's space, so the field does not shift as text comes and goes.
        layout.clear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
