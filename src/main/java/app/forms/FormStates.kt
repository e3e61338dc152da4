package app.forms

// The form field states under the package EnterProfileNameState names; formfield holds them.
typealias TextFieldState = formfield.TextFieldState
typealias CheckBoxState = formfield.CheckBoxState
