package app.account2

/**
 * View state carrying the failure to show to the user.
 */
data class GeneralError(
    val error: Throwable
) : ViewState
