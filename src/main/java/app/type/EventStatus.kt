package app.type

/** GraphQL enum EventStatus. UNKNOWN__ stands for a value this client does not know. */
enum class EventStatus(val rawValue: String) {
    UPCOMING("UPCOMING"),
    ONGOING("ONGOING"),
    ENDED("ENDED"),
    CANCELED("CANCELED"),
    UNKNOWN__("UNKNOWN__"),
}
