package app.type

/** GraphQL enum AssignmentStatus (of a coach assignment). UNKNOWN__ stands for a value this client does not know. */
enum class AssignmentStatus(val rawValue: String) {
    InProgress("InProgress"),
    Completed("Completed"),
    Overdue("Overdue"),
    Upcoming("Upcoming"),
    NotStarted("NotStarted"),
    UNKNOWN__("UNKNOWN__"),
}
