package app.api.requests

/**
 * A request that runs on demand and answers with the response of its call.
 */
interface RequestApi {
    suspend fun request(argument: Any?): Any?
}
