package app.type

/** GraphQL enum EmailStatus (the state of the user's e-mail verification). UNKNOWN__ stands for a value this client does not know. */
enum class EmailStatus(val rawValue: String) {
    NONE("NONE"),
    PENDING_VERIFICATION("PENDING_VERIFICATION"),
    VERIFIED("VERIFIED"),
    NOT_VERIFIED("NOT_VERIFIED"),
    EMAIL_SENT("EMAIL_SENT"),
    UNKNOWN__("UNKNOWN__"),
}
