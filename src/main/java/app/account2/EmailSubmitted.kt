/*
 * Screen state carrying the email address the user has submitted.
 */
package app.account2

import app.mvi.ViewState

data class EmailSubmitted(val email: String) : ViewState
