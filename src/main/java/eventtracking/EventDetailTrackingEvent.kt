package eventtracking

import models.NamedProperties

/**
 * What the user did on the event details screen, for analytics: [kind] 6 opened the game setup,
 * 8 managed the registration, 9 opened a running or coming event's status, 10 an ended one's,
 * 13 joined.
 */
class EventDetailTrackingEvent(private val kind: Int) : NamedProperties {
    override val name: String
        get() = when (kind) {
            6 -> "Event Game Setup Opened"
            8 -> "Event Registration Managed"
            9 -> "Event Status Opened"
            10 -> "Event Results Opened"
            13 -> "Event Join Started"
            else -> "Event Details Action"
        }

    override val properties: Map<String, Any?>? get() = null
}
