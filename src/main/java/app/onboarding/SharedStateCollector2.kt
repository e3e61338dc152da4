/*
 * Collects a form field's shared state flow, passing each value through StateCollectorWrapper to
 * an ActionDispatcher that is built around the supplied handler.
 */
package app.onboarding

import app.messages.ActionDispatcher
import app.coach.StateCollectorWrapper
import app.form.FormField

class SharedStateCollector2(
    private val label: FormField,
    private val handler: () -> Unit,
) {
    suspend fun collect() {
        label.sharedStateFlow.collect(
            StateCollectorWrapper(ActionDispatcher(17, handler), 25)
        )
    }
}
