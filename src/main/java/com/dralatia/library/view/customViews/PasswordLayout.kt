/*
 * Password field built on a Material TextInputLayout. init inflates the layout, binds the input
 * layout, edit text and toggle view, and wires an editor-action handler, a text watcher and a
 * toggle click listener to this view. validatePassword reads the trimmed text and picks the first
 * rule that fails. It routes that rule's message through setError, which also keeps hasError in
 * step with what is shown.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import bindings.ScoreTypeItemBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import com.dralatia.library.view.customViews.PasswordToggleListener as ActionClickListener
import com.dralatia.library.view.customViews.PasswordEditorAction as EditorActionHandler2
import com.dralatia.library.view.customViews.PasswordTextWatcher as TextChangeWatcher

class PasswordLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * True exactly while a non-null error is set through setError.
     */
    var hasError: Boolean = false
    val binding: ScoreTypeItemBinding

    init {
        val binding2 = LayoutInflater.from(context).inflate(2131558669, this, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(binding2.resources.getResourceName(id)))
        val inputLayout = ViewBindings.findChildViewById<TextInputLayout>(binding2, 2131362525)
            ?: throw missingView(2131362525)
        val editText = ViewBindings.findChildViewById<TextInputEditText>(binding2, 2131362528)
            ?: throw missingView(2131362528)
        val toggleView = ViewBindings.findChildViewById<TextView>(binding2, 2131362978)
            ?: throw missingView(2131362978)
        val root = binding2 as RelativeLayout
        binding = ScoreTypeItemBinding(root, inputLayout, editText, toggleView, 9)
        addView(root)
        (binding.editText as TextInputEditText).setOnEditorActionListener(EditorActionHandler2(this, 1))
        (binding.editText as TextInputEditText).addTextChangedListener(TextChangeWatcher(2, this))
        (binding.toggleView as TextView).setOnClickListener(ActionClickListener(13, this))
    }

    fun setHint(resId: Int) { setHint(resources.getString(resId)) }
    fun setHint(hint: String?) { (binding.inputLayout as TextInputLayout).hint = hint }
    fun setError(error: String?) { hasError = error != null; (binding.inputLayout as TextInputLayout).error = error }
    /**
     * A TextView holds one editor-action listener, so this replaces the handler installed in init.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) { (binding.editText as TextInputEditText).setOnEditorActionListener(listener) }

    /**
     * Focus requests ignore the direction and rect and go to the edit text, with the cursor moved
     * to the end of any existing text.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val editText = binding.editText as TextInputEditText
        editText.text?.let { editText.setSelection(it.length) }
        return editText.requestFocus()
    }

    fun setPasswordVisible(visible: Boolean) {
        val inputType = if (visible) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val editText = binding.editText as TextInputEditText
        editText.inputType = inputType
        // The cursor is put back at the end after the type change, as in requestFocus.
        editText.text?.let { editText.setSelection(it.length) }
    }

    /**
     * Trims every leading and trailing character at or below the space code, so tabs and newlines
     * at the ends are removed too.
     */
    fun getPassword(): String = (binding.editText as TextInputEditText).text.toString().trim { it <= ' ' }

    fun validatePassword(): Boolean {
        val password = getPassword()
        // Checks run in order and the first hit wins. "abc" gets the too-short message, and
        // "abcdefg" passes the length checks but fails the pattern for lacking an uppercase letter
        // and a digit. "Abcdef1" yields null.
        val error = when {
            password == "" -> context.getString(2132017805)
            password.length < 6 -> context.getString(2132017807)
            password.length > 128 -> context.getString(2132018741, context.getString(2132018410), 128.toString())
            // Needs a lowercase letter, an uppercase letter and a digit
            !Pattern.compile("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{6,128}").matcher(password).matches() -> {
                context.getString(2132018892)
            }
            else -> null
        }
        setError(error)
        return error == null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
