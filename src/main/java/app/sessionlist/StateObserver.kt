package app.sessionlist

import app.messages.ActionDispatcher

/**
 * StateFlow collection never completes, so this suspends until the calling coroutine is cancelled.
 */
suspend fun SessionListView.observeState() {
    state.collect(ActionDispatcher(27, this))
}
