package app.country2

/**
 * Printed form wraps the value, e.g. CountryCode(code=SE) rather than bare SE.
 */
@JvmInline
value class CountryCode(val code: String) {
    override fun toString() = "CountryCode(code=${code})"

    companion object {
        /** The printed form of a code held unwrapped, as the data classes of app.country print it. */
        @JvmStatic
        fun describe(code: String): String = CountryCode(code).toString()
    }
}
