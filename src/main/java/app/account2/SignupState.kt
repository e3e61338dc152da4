package app.account2

/** EmptyProfileViewModel's state: it has only its initial one. */
sealed interface SignupState {
    object Initial : SignupState
}

/** EmptyProfileViewModel's intents (it ignores them all). */
typealias ViewIntent = app.mvi.Callback
