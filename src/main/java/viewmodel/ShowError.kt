/*
 * Carries the Throwable of a failed score fetch as a UiEffect.
 */
package viewmodel

import app.mvi.UiEffect

data class ShowError(val error: Throwable) : UiEffect
