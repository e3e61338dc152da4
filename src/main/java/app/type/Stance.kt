package app.type

/** GraphQL enum Stance. UNKNOWN__ stands for a value this client does not know. */
enum class Stance(val rawValue: String) {
    LEFT("LEFT"),
    RIGHT("RIGHT"),
    UNKNOWN__("UNKNOWN__"),
}
