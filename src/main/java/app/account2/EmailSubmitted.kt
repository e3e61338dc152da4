package app.account2

/**
 * View state carrying the email address the user submitted.
 */
data class EmailSubmitted(val email: String) : ViewState
