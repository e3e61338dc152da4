/*
 * One-off effect sent when changing the email fails, carrying its throwable.
 */
package app.account3

import app.mvi.UiEffect

data class ShowNetworkError(val error: Throwable) : UiEffect
