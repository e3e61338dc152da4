package app.error

/**
 * Equality is based on the message alone, as a data class.
 */
data class UnknownRpcException(override val message: String): AppException(message)
