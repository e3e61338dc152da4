package app.country2

/**
 * Printed form wraps the value, e.g. CountryCode(code=SE) rather than bare SE.
 */
@JvmInline
value class CountryCode(val code: String) {
    override fun toString() = "CountryCode(code=${code})"
}
