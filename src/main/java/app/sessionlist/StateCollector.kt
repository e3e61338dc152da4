/*
 * Forwards an item event to the binder's events flow, suspending for as long as emit does.
 */
package app.sessionlist

import app.adapter2.ListItemBinder
import itemevents.ItemEvent

suspend fun ListItemBinder.collectState(event: ItemEvent) {
    events.emit(event)
}
