/*
 * Plain triple of label, formatted value and unit, shown as one header cell.
 */
package app.leaderboard

data class StatItem(
    val title: String,
    val value: String,
    val unit: String,
) {
    override fun toString(): String = "Item(title=$title, value=$value, unit=$unit)"
}
