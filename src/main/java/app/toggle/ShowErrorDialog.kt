/*
 * UI effect carrying the throwable to show in an error dialog.
 */
package app.toggle

import app.mvi.UiEffect

data class ShowErrorDialog(val error: Throwable) : UiEffect
