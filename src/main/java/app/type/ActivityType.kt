package app.type

/** GraphQL enum ActivityType (of an assignment's activity). UNKNOWN__ stands for a value this client does not know. */
enum class ActivityType(val rawValue: String) {
    Background("Background"),
    Basic("Basic"),
    OpenFieldGame("OpenFieldGame"),
    UNKNOWN__("UNKNOWN__"),
}
