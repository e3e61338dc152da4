package com.dralatia.library.view.fragments.onboarding

import app.account2.SignUpState
import app.form.FormField
import app.form.UiState
import app.onboarding.toUiState
import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.validation.ErrorText
import app.map.CheckedState
import com.dralatia.library.view.customViews.ClubCheckbox

/*
 * The sign-up screen's reads and writes of its state and fields, in the form it makes them.
 */

/** A field check's result as the form field shows it. */
internal fun InputState.toFormState(): UiState = toUiState()

/** The marketing check box's state. */
internal val SignUpState.marketingChecked: Boolean get() = isMarketingChecked

/** The field's shown state ([FormField.setState]). */
internal var FormField.state: UiState
    get() = sharedStateFlow.value
    set(value) = setState(value)

/** The check box's tick ([ClubCheckbox.setChecked]). */
internal var ClubCheckbox.isChecked: Boolean
    get() = stateFlow.value == CheckedState
    set(value) = setChecked(value)

/** The broken rules' texts of a field in error. */
internal val ErrorInputState.errors: List<ErrorText> get() = items.map { it as ErrorText }
