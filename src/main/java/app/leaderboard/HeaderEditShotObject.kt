/*
 * Adapter object carrying a header string, reported as view type 2.
 */
package app.leaderboard

data class HeaderEditShotObject(
    val header: String,
) : AdapterObject() {
    override fun getViewType(): Int = 2
}
