package errors

/**
 * The app's own exceptions: a message, and the cause when there is one.
 */
open class AppException(message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor(message: String?) : this(message, null)
}
