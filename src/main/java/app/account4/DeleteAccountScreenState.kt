package app.account4

/**
 * What the delete-account page shows over itself: nothing, the request's progress, the question
 * whether to delete, or (once deleted) the notice that the user is signed out. The view model names
 * the same states by what it does ([IDLE], [SHOW_CONFIRMATION_DIALOG], [SHOW_SUCCESS_DIALOG]).
 */
enum class DeleteAccountScreenState {
    NONE,
    LOADING,
    DELETE_CONFIRM,
    LOGOUT_CONFIRM;

    companion object {
        val IDLE = NONE
        val SHOW_CONFIRMATION_DIALOG = DELETE_CONFIRM
        val SHOW_SUCCESS_DIALOG = LOGOUT_CONFIRM
    }
}
