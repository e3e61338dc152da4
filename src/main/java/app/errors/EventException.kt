package app.errors

/**
 * Thrown by the event service's calls that return a value rather than a Result (fetching or creating
 * one event), when the back end fails or answers without the event; the cause is the failure.
 */
class EventException(message: String?, cause: Throwable? = null) : Exception(message, cause)
