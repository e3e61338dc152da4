package app.type

/** GraphQL enum DistanceType. UNKNOWN__ stands for a value this client does not know. */
enum class DistanceType(val rawValue: String) {
    METRIC("METRIC"),
    YARDS_FEET_INCHES("YARDS_FEET_INCHES"),
    YARDS("YARDS"),
    UNKNOWN__("UNKNOWN__"),
}
