package app.error

/**
 * Instances compare equal when their messages match, as a data class.
 */
data class UserNotAuthorizedException(override val message: String): AppException(message)
