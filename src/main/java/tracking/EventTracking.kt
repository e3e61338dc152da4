package tracking

import models.NamedProperties

/** The event was shared from its details. */
object EventShared : NamedProperties {
    override val name: String get() = "Event Shared"
    override val properties: Map<String, Any?>? get() = null
}

/** The host ended the private event. */
object EventDeleted : NamedProperties {
    override val name: String get() = "Private Event Ended"
    override val properties: Map<String, Any?>? get() = null
}

/** The create-event form was shown. */
object CreateEventViewed : NamedProperties {
    override val name: String get() = "Open Private Event Creation Form"
    override val properties: Map<String, Any?>? get() = null
}

/** The create-event form was closed without creating. */
object CreateEventClosed : NamedProperties {
    override val name: String get() = "Close Private Event Creation Form"
    override val properties: Map<String, Any?>? get() = null
}
