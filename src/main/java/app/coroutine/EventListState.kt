/*
 * Pairs the built event lists with the selected range, which may be null.
 */
package app.coroutine

import app.model.Range as ClubItem

data class EventListState(val userEvents: EventsListData, val range: ClubItem?)
