/*
 * Result for a valid URL that was not taken as a club or TRM scan.
 */
package app.dashboard

data class UrlState(
    val url: String?
) : PageLoader {
    override fun toString(): String = "Url(url=$url)"
}
