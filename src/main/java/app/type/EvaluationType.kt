package app.type

/** GraphQL enum EvaluationType (whether a goal's value is a maximum or a minimum). UNKNOWN__ stands for a value this client does not know. */
enum class EvaluationType(val rawValue: String) {
    Max("Max"),
    Min("Min"),
    UNKNOWN__("UNKNOWN__"),
}
