/*
 * Screen state that wraps any Throwable to be shown as an error.
 */
package app.account2

import app.mvi.ViewState

data class GeneralError(
    val error: Throwable
) : ViewState
