package app.type

/** GraphQL enum SkillLevel. UNKNOWN__ stands for a value this client does not know. */
enum class SkillLevel(val rawValue: String) {
    ADVANCED("ADVANCED"),
    BEGINNER("BEGINNER"),
    ELITE("ELITE"),
    INTERMEDIATE("INTERMEDIATE"),
    NOVICE("NOVICE"),
    UNKNOWN__("UNKNOWN__"),
}
