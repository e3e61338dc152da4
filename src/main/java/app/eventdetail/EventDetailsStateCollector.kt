/*
 * Wraps one EventDetailsFragment so a coroutine can start its state collection with a fixed view
 * model.
 */
package app.eventdetail

import com.dralatia.library.event.details.EventDetailsFragment

/**
 * Passes [GameDetailsViewModel] to the fragment's collectState.
 */
class EventDetailsStateCollector(private val fragment: EventDetailsFragment) {

    suspend fun collect() {
        with(fragment) {
            collectState(GameDetailsViewModel)
        }
    }
}
