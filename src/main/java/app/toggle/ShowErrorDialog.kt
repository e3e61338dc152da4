package app.toggle

import mvi.UiEffect

/**
 * Equality relies on Throwable.equals, which is identity unless overridden.
 */
data class ShowErrorDialog(val error: Throwable) : UiEffect
