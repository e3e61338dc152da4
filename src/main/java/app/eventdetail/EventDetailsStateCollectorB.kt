/*
 * Wraps one EventDetailsFragment so a coroutine can start its state collection with a fixed view
 * model.
 */
package app.eventdetail

import com.dralatia.library.event.details.EventDetailsFragment

/**
 * Passes [EventInfoViewModel] to the fragment's collectState.
 */
class EventDetailsStateCollectorB(private val fragment: EventDetailsFragment) {

    suspend fun collect() {
        with(fragment) {
            collectState(EventInfoViewModel)
        }
    }
}
