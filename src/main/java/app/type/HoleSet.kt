package app.type

/** GraphQL enum HoleSet (the holes an event's round plays). UNKNOWN__ stands for a value this client does not know. */
enum class HoleSet(val rawValue: String) {
    FULL_18("FULL_18"),
    BACK_9("BACK_9"),
    FRONT_9("FRONT_9"),
    UNKNOWN__("UNKNOWN__"),
}
