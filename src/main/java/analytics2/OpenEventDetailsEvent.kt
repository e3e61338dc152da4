/*
 * Describes the analytics event sent when event details are opened, recording the home tab it came
 * from plus the site, status and public or private type.
 */
package analytics2

import app.dashboard.HomeTab
import app.event3.EventStatus
import app.ui5.EventStatusNames
import models.NamedProperties

internal data class OpenEventDetailsEvent(
    private val source: HomeTab,
    private val siteId: String,
    private val eventStatus: EventStatus,
    private val isPrivateEvent: Boolean
): NamedProperties {
    override val name: String = "Open Event Details"
    override val properties = mapOf(
        "Source" to when (source) {
            HomeTab.Explore -> "Explore"
            HomeTab.MyEvents -> "MyEvents"
        },
        "SiteId" to siteId,
        "Event Status" to EventStatusNames.nameOf(eventStatus),
        "Type" to if (isPrivateEvent) "Private" else "Public"
    )
}
