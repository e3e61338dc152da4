/*
 * Holds the explore rows and the user's own event rows.
 */
package app.coroutine

import app.dashboard.EventListItem

data class EventsListData(val exploreList: List<EventListItem>, val myEventsList: List<EventListItem>)
