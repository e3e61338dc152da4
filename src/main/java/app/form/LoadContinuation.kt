/*
 * Suspends while collecting the flow that r_2.x builds from stateFlowHolder into a StateCollector
 * bound to this field.
 */
package app.form

import app.flow.r_2

suspend fun FormField.load() {
    r_2.x(stateFlowHolder).collect(StateCollector(this, 0))
}
