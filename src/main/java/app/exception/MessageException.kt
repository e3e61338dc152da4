/*
 * An AppException carrying a message and, optionally, an underlying cause.
 */
package app.exception

import errors.AppException

class MessageException : AppException {
    constructor(message: String) : super(message, null)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
