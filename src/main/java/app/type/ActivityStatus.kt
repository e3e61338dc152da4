package app.type

/** GraphQL enum ActivityStatus (of an assignment's activity). UNKNOWN__ stands for a value this client does not know. */
enum class ActivityStatus(val rawValue: String) {
    Completed("Completed"),
    InProgress("InProgress"),
    NotStarted("NotStarted"),
    Overdue("Overdue"),
    Upcoming("Upcoming"),
    UNKNOWN__("UNKNOWN__"),
}
