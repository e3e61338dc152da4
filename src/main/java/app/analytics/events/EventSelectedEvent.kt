package app.analytics.events

import app.dashboard.HomeTab
import app.event3.EventStatus
import models.NamedProperties

/** An event was opened from Home's event section: the tab, the event, its status, and whether the user joined it. */
data class EventSelectedEvent(
    val tab: HomeTab,
    val eventName: String,
    val status: EventStatus,
    val joined: Boolean,
) : NamedProperties {
    override val name: String get() = "Event Selected"
    override val properties: Map<String, Any?>
        get() = mapOf("Tab" to tab.name, "Event" to eventName, "Status" to status.name, "Joined" to joined)
}
