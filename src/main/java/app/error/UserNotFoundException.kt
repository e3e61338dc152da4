/*
 * Data-class AppException subtype that carries only its message text.
 */
package app.error

import errors.AppException

data class UserNotFoundException(override val message: String): AppException(message)
