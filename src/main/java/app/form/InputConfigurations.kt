package app.form

/**
 * A field's configuration in the terms the sign-up screen gives it: its label (the hint), the
 * keyboard's input type, a length limit and its helper messages.
 */
fun InputConfiguration(
    label: String,
    inputType: Int = 1,
    maxLength: Int? = null,
    helperMessages: List<TitledIcon> = emptyList(),
): InputConfiguration = InputConfiguration(hint = label, type = inputType, messages = helperMessages, maxLength = maxLength)
