package app.map

/** The overlay's state that shows a message (the new-password page's "changed"), as its callers name it. */
typealias ErrorMessage = ForgotPasswordErrorEvent
