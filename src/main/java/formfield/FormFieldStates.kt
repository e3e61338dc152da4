package formfield

import app.ui.style.InputState

/** A form field: its text, and what its checks made of it (null until checked). */
data class TextFieldState(val text: String = "", val inputState: InputState? = null)

/** A check box of a form: ticked, and whether it can be changed. */
data class CheckBoxState(val checked: Boolean = false, val enabled: Boolean = true)
