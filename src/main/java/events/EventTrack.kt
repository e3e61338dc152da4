package events

import models.NamedProperties

/** An account analytics event, by its kind: 1, the user's e-mail address was changed. */
class EventTrack(private val kind: Int) : NamedProperties {
    override val name: String
        get() = when (kind) {
            1 -> "Email Changed"
            else -> "Account Action"
        }

    override val properties: Map<String, Any?>? get() = null
}
