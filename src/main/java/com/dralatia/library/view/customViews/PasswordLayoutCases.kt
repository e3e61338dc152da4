package com.dralatia.library.view.customViews

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.dralatia.library.R

/*
 * The password field's cases of the R8-merged listeners (EditorActionHandler2 1, TextChangeWatcher
 * 2, ActionClickListener 13), taken in place under the names PasswordLayout imports them by.
 */

/** The keyboard's action: consumed only when the password breaks a rule, whose message then shows. */
class PasswordEditorAction(private val layout: PasswordLayout, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean = !layout.validatePassword()
}

/** Typing clears an error that is shown. */
class PasswordTextWatcher(private val kind: Int, private val layout: PasswordLayout) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        if (layout.hasError) layout.setError(null)
    }
}

/** The show/hide toggle: its label tells what a tap does next. */
class PasswordToggleListener(private val kind: Int, private val layout: PasswordLayout) : View.OnClickListener {
    override fun onClick(view: View) {
        val label = layout.binding.toggleView
        if (label.text.toString() == layout.context.getString(R.string.common_hide)) {
            label.setText(R.string.common_show)
            layout.setPasswordVisible(false)
        } else {
            label.setText(R.string.common_hide)
            layout.setPasswordVisible(true)
        }
    }
}
