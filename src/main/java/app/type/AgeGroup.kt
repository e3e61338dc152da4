package app.type

/** GraphQL enum AgeGroup (of a leaderboard category). UNKNOWN__ stands for a value this client does not know. */
enum class AgeGroup(val rawValue: String) {
    ADULT("ADULT"),
    JUNIOR("JUNIOR"),
    SENIOR("SENIOR"),
    UNKNOWN__("UNKNOWN__"),
}
