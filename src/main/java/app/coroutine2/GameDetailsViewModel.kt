package app.coroutine2

import kotlinx.coroutines.CoroutineScope

// Runs the executor's stored block, passing the executor itself.
class GameDetailsViewModel(
    private val closeScreenExecutor: RequestExecutor,
) {

    /**
     * Each call runs the stored block again; nothing here prevents repeated calls.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        closeScreenExecutor.block.invoke(closeScreenExecutor)
    }
}
