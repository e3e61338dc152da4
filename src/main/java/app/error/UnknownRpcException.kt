/*
 * Data-class AppException subtype that carries only its message text.
 */
package app.error

import errors.AppException

data class UnknownRpcException(override val message: String): AppException(message)
