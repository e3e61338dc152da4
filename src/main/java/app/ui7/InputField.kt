package app.ui7

import app.ui5.FieldState

/** A form field's value and check result under the name the screens' states give it. */
typealias InputField<T> = FieldState<T>
