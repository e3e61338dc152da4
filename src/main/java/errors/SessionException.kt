package errors

/** A failure of the sign-in session, with the app's error code. */
class SessionException(message: String, val code: Int) : Exception(message)
