/*
 * Wraps the collector in ActionDispatcher and StateCollectorWrapper, then passes it to flow.a.b.
 */
package app.form.flow

import app.coach.StateCollectorWrapper
import app.messages.ActionDispatcher
import app.flow.e0_2

internal suspend fun observeState(flow: e0_2, stateCollector: ClubItem) {
    flow.a.b(StateCollectorWrapper(ActionDispatcher(8, stateCollector), 13))
}
