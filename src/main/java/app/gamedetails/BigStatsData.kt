/*
 * Values for one big stat: title and value, with an optional icon resource and unit.
 */
package app.gamedetails

data class BigStatsData(
    val iconResId: Int? = null,
    val title: String,
    val value: String,
    val unit: String? = null,
)
