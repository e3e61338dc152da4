package app.type

/**
 * GraphQL enum LoginType (the ways an account signs in; User.loginTypes). UNKNOWN__ stands for a
 * value this client does not know. UserMapper reads APPLE, FACEBOOK, GDO and GOOGLE by ordinal.
 */
enum class LoginType(val rawValue: String) {
    APPLE("APPLE"),
    FACEBOOK("FACEBOOK"),
    GDO("GDO"),
    GOOGLE("GOOGLE"),
    PASSWORD("PASSWORD"),
    UNKNOWN__("UNKNOWN__"),
}
