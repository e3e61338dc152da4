/*
 * Emits the field's text into textStateFlowHolder, sending a null Editable as an empty string.
 */
package app.form

import android.text.Editable

suspend fun FormField.emitText(text: Editable?) {
    (if (text != null) text.toString() else "")?.let {
        this.textStateFlowHolder.emit(
            it
        )
    }
}
