/*
 * Function object that turns a bare address into a URI string. EMAIL and WEB are the shared
 * instances of its two kinds.
 */
package app.ui.style

internal class UrlNormalizer(
    private val kind: Int
) : (String) -> String {
    override fun invoke(s: String): String {
        return when (kind) {
            0 -> "mailto:$s"
            else -> if (!s.startsWith(
                    "http://"
                ) && !s.startsWith(
                    "https://"
                )
            )
                "https://$s"
            else
                s
        }
    }

    companion object {
        val EMAIL: UrlNormalizer = UrlNormalizer(0)

        val WEB: UrlNormalizer = UrlNormalizer(1)
    }
}
