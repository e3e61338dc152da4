package app.api

/**
 * Hands a Retrofit service to the request lambdas, which look it up only when they run.
 */
class ApiServiceHolder<T>(val service: T)
