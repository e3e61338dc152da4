/*
 * Starts the config and recap loads concurrently in the given scope, waits for both and combines
 * them into one SessionRecapData.
 */
package app.recap

import app.recap.RecapDispatcher as Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun Dispatcher.loadSessionRecapData(
    coroutineScope: CoroutineScope
): SessionRecapData {
    val config = coroutineScope.async {
        loadConfig()
    }

    val downloaded = coroutineScope.async {
        loadRecapData()
    }

    // The cast throws if the config value is null or not a List.
    val list = config.await() as List<Any?>;
    val result = downloaded.await()

    return SessionRecapData(
        sessionRecap = result.first,
        range = result.second,
        challenges = list
    )
}
