/*
 * A form field whose trailing content is a checkbox that switches the input between masked and
 * plain text. The init block wires the checkbox to setPasswordVisible and then applies its current
 * checked state once, so the input's transformation matches the box from the start.
 */
package com.dralatia.library.view.customViews.textinput

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.widget.CheckBox
import com.dralatia.library.R
import app.form.FormField

class PasswordInputView(context: Context, attrs: AttributeSet?) : FormField(context, attrs) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        val checkBox = CheckBox(context).apply {
            setButtonDrawable(context.getDrawable(R.drawable.selector_disclose_password_button_2022))
            setOnCheckedChangeListener { _, isChecked -> setPasswordVisible(isChecked) }
        }

        setContent(checkBox)

        // Make sure transformation method is set correctly
        setPasswordVisible(checkBox.isChecked)
    }

    /**
     * The selection is read before the transformation method is swapped and put back afterwards,
     * so the cursor or highlighted range stays where it was; a typeface set on this field is then
     * applied to the input again.
     */
    fun setPasswordVisible(visible: Boolean) {
        val start = input.selectionStart
        val end = input.selectionEnd
        val transformationMethod: TransformationMethod =
            if (visible) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        input.transformationMethod = transformationMethod
        input.setSelection(start, end)

        // If custom typeface has been set, restore it
        typeface?.let { input.typeface = it }
    }
}
