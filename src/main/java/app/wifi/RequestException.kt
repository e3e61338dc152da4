package app.wifi

/** A request that got no usable answer, e.g. a response with neither result nor error. */
class RequestException(message: String) : Exception(message)
