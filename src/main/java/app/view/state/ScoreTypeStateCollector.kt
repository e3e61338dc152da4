package app.view.state

internal object ScoreTypeStateCollector {
    /**
     * Collects this view's state flow and emits each value.
     */
    suspend fun StatefulFrameLayout.collectState() {
        // Suspends for as long as the flow keeps emitting; cancel the calling coroutine to stop
        // collecting.
        state.collect { render(it) }
    }
}
