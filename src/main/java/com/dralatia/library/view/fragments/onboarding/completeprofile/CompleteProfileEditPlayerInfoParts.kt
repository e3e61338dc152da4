package com.dralatia.library.view.fragments.onboarding.completeprofile

import app.dralatia.mappers.Gender
import app.form.ErrorMessage
import app.form.ErrorState
import app.form.ErrorState2
import app.form.EmptyState
import app.form.FormField
import app.form.SuccessState
import app.form.UiState
import app.ui5.FieldState
import app.ui5.ValidationState
import app.ui5.ValidationStateError
import app.ui5.ValidationStateInvalid
import app.ui5.ValidationStateLoading
import app.ui5.ValidationStateValid
import com.dralatia.library.view.customViews.ErrorStateRadioButton
import com.dralatia.library.view.customViews.GenderRadioGroup

/*
 * The birth-year-and-gender step's reads and writes of its fields and state, in the form
 * CompleteProfileEditPlayerInfoFragment makes them.
 */

/** What the field's checks made of its value. */
internal val <T> FieldState<T>.result: ValidationState get() = validation

/**
 * A field's check result as the text field shows it (TextInputView): a check mark when valid, a
 * spinner while checking, the broken rules' messages, or its plain look before any check.
 */
internal fun ValidationState.uiState(): UiState = when (this) {
    ValidationStateValid -> SuccessState.INSTANCE
    ValidationStateLoading -> EmptyState.INSTANCE
    ValidationStateInvalid -> ErrorState2.INSTANCE
    is ValidationStateError -> ErrorState(errors.map { ErrorMessage(it.text) })
}

/** The field's text ([FormField.text]). */
internal fun FormField.setText(value: String) {
    text = value
}

/** The button's error look ([ErrorStateRadioButton.error]). */
internal fun ErrorStateRadioButton.setError(error: Boolean) {
    this.error = error
}

/** The button of [gender], or null for none. */
internal fun GenderRadioGroup.Companion.toRadioId(gender: Gender?): Int? = gender?.let { GenderRadioGroup.buttonIdOrNull(it) }
