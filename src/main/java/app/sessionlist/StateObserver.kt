/*
 * Hands each list emitted by state to the adapter. Collecting a StateFlow never returns, so this
 * runs until its coroutine is cancelled.
 */
package app.sessionlist

suspend fun SessionListView.observeState() {
    state.collect { adapter.submitList(it) }
}
