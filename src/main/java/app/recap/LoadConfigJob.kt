package app.recap

import core.Dispatcher
import app.core3.ExecutorTask

suspend fun Dispatcher.loadConfig(): Any? {
    val result =
        (slotB as ExecutorTask).execute().getOrThrow()
    return result
}
