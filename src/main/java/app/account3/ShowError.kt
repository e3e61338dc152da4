/*
 * One-off UI effect carrying a throwable to show as an error.
 */
package app.account3

import app.mvi.UiEffect

data class ShowError(val error: Throwable) : UiEffect
