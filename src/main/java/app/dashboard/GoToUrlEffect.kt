/*
 * UI effect with a possibly null URL, sent by ScanViewModel for UrlState results.
 */
package app.dashboard

data class GoToUrlEffect(
    val url: String?
) : UiEffect {
    override fun toString(): String = "GoToUrl(url=$url)"
}
