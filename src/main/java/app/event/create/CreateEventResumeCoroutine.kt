/*
 * Suspending extension that submits the create-event action through the fragment's sendIntent.
 */
package app.event.create

import com.dralatia.library.event.create.CreateEventFragment

suspend fun CreateEventFragment.createEventResumeCoroutine() {
    sendIntent(CreateEventAction)
}
