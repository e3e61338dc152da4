package app.type

/** GraphQL enum SpeedUnitType. UNKNOWN__ stands for a value this client does not know. */
enum class SpeedUnitType(val rawValue: String) {
    KILOMETERS_PER_HOUR("KILOMETERS_PER_HOUR"),
    METERS_PER_SECOND("METERS_PER_SECOND"),
    MILES_PER_HOUR("MILES_PER_HOUR"),
    UNKNOWN__("UNKNOWN__"),
}
