/*
 * A two-column row that pairs a label with formatted text and always reports view type 1.
 */
package app.leaderboard

data class ListItem(val items: Pair<String, CharSequence>) : AdapterItem {
    override fun getViewType(): Int = 1

    override fun toString(): String = "Item(items=$items)"
}
