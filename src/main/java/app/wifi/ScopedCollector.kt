package app.wifi

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ScopedCollector(
    collector: suspend CoroutineScope.() -> Unit
) =
    collector.invoke(this)
