package app.dialog

/** One suspending step that Home's dialog results and buttons run: HomeSuspendAction* implement it. */
interface SuspendCall {
    suspend fun invokeSuspend()
}
