package app.type

/** GraphQL enum SsoProviderType (the single sign-on provider of an account). UNKNOWN__ stands for a value this client does not know. */
enum class SsoProviderType(val rawValue: String) {
    GDO("GDO"),
    UNKNOWN__("UNKNOWN__"),
}
