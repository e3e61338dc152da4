/*
 * Describes the analytics event sent when unregistering from an event completes. It carries the
 * same property keys and value mappings as the registration-complete event and differs only in its
 * event name. The property map is built once from the constructor values.
 */
package analytics2

import app.event3.EventStatus
import app.ui5.EventStatusNames
import app.ui7.getGameModeName
import com.dralatia.library.enums.GameMode
import models.NamedProperties

internal data class UnregisterForEventCompleteEvent(
    private val siteId: String,
    private val gameMode: GameMode,
    private val eventPrizes: Boolean,
    private val sponsors: Boolean,
    private val description: Boolean,
    private val externalWebsite: Boolean,
    private val eventStatus: EventStatus,
    private val isPrivateEvent: Boolean,
    private val eventId: String
): NamedProperties {
    override val name: String = "Unregister For Event Complete"
    /**
     * Game mode and status become display names, and the private flag becomes "Private" or
     * "Public".
     */
    override val properties = mapOf(
        "SiteId" to siteId,
        "Game Mode" to gameMode.getGameModeName(),
        "Event Prizes" to eventPrizes,
        "Sponsors" to sponsors,
        "Description" to description,
        "External Website" to externalWebsite,
        "Event Status" to EventStatusNames.nameOf(eventStatus),
        "Type" to if (isPrivateEvent) "Private" else "Public",
        "EventId" to eventId
    )
}
