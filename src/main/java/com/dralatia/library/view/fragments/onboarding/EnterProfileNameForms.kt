package com.dralatia.library.view.fragments.onboarding

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.map.MarkerOption
import app.ui.style.InputState
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.applyErrorState
import app.wifi.RequestHelpers.Companion.hideKeyboard
import formfield.TextFieldState

/*
 * The profile-name page's (OnboardingEnterProfileNameFragment) helpers under the names it calls them by.
 */

/** The field check's result. */
internal val TextFieldState.errorState: InputState? get() = inputState

/** A field check's result as the form field shows it. */
internal fun InputState.toFormEvent() = toFormState()

internal fun RequestHelpers.Companion.runWithActivity(fragment: Fragment, block: (FragmentActivity) -> Unit) =
    extensions.runWithActivity(fragment, block)

internal fun RequestHelpers.Companion.setupTextWithRequiredLabel(labelText: TextView) = setRequiredLabel(labelText)

internal fun RequestHelpers.Companion.hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/** The activity's status message: shown, or hidden. */
internal fun RequestHelpers.Companion.updateStatusMessage(fragment: Fragment, option: MarkerOption) =
    fragment.applyErrorState(option)
