package app.tracer

/**
 * The closing step of the app's value classes' toString: appends the last value and the closing
 * text, e.g. "UserProfile(profile=..., following=" + list + ")".
 */
object ListFormatter {
    @JvmStatic
    fun appendAndClose(suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun appendList(suffix: String, builder: StringBuilder, value: Any?): String =
        appendAndClose(suffix, builder, value)

    @JvmStatic
    fun appendWithSuffix(suffix: String, builder: StringBuilder, value: Any?): String =
        appendAndClose(suffix, builder, value)

    /** Starts a toString: the parts in order, e.g. "Color(a=", a, ", b=", b, ", c=". */
    @JvmStatic
    fun startBuilder(vararg parts: String): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
