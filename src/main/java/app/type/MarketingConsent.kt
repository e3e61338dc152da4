package app.type

/** GraphQL enum MarketingConsent (whether the user takes marketing e-mail). UNKNOWN__ stands for a value this client does not know. */
enum class MarketingConsent(val rawValue: String) {
    DECLINE("DECLINE"),
    ACCEPT("ACCEPT"),
    UNKNOWN__("UNKNOWN__"),
}
