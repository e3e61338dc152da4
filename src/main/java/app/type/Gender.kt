package app.type

/** GraphQL enum Gender. UNKNOWN__ stands for a value this client does not know. */
enum class Gender(val rawValue: String) {
    FEMALE("FEMALE"),
    MALE("MALE"),
    OTHER("OTHER"),
    UNKNOWN__("UNKNOWN__"),
}
