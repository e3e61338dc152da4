package analytics2

import app.event3.RangeEvent2
import models.NamedProperties

/**
 * The first commit's registration events for this event, tracked once the back end has taken
 * ([registered]: the join form) or cancelled (the registration page) the player's registration:
 * its range, mode, status and type, and which of its details it has.
 */
internal fun RangeEvent2.registrationEvent(registered: Boolean): NamedProperties {
    val event = if (registered) ::EventRegistrationCompleteEvent else ::UnregisterForEventCompleteEvent
    return event(rangeId, gameMode, !prizes.isNullOrBlank(), sponsors.isNotEmpty(), !description.isNullOrBlank(),
        !link.isNullOrBlank(), status, hostUserId != null, id)
}
