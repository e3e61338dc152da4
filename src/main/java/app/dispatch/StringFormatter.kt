package app.dispatch

/** The closing steps of the app's value classes' toString. */
object StringFormatter {
    /** Appends the last value and the closing text, e.g. "...effectColor=" + value + ")". */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** [finish] under the name the account menu's toString calls it. */
    @JvmStatic
    fun concat(builder: StringBuilder, value: Any?, suffix: String): String = finish(builder, value, suffix)
    /** The same for an int value: "...(n=" + value + ")". */
    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** [finish] under the name the score values' toString calls it. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String = finish(builder, value, suffix)

    /** [appendInt] under the name the home range events' toString calls it. */
    @JvmStatic
    fun finishWithInt(builder: StringBuilder, value: Int, suffix: String): String = appendInt(builder, value, suffix)
}
