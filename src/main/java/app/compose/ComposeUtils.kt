package app.compose

/**
 * The three-part string joins that the highlight classes' toString calls (app.highlight
 * BorderHighlight, ContentHighlight, RippleHighlight): the prefix, the value and the suffix, in order.
 */
object ComposeUtils {
    @JvmStatic
    fun concat(prefix: String, value: String, suffix: String): String = prefix + value + suffix
}
