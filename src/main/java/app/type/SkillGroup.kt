package app.type

/** GraphQL enum SkillGroup (of a leaderboard category). UNKNOWN__ stands for a value this client does not know. */
enum class SkillGroup(val rawValue: String) {
    ADVANCED("ADVANCED"),
    BEGINNER("BEGINNER"),
    ELITE("ELITE"),
    INTERMEDIATE("INTERMEDIATE"),
    NOVICE("NOVICE"),
    UNKNOWN__("UNKNOWN__"),
}
