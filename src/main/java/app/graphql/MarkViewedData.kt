package app.graphql

import m4.r_2

/**
 * Nullable list, so a response without markViewed still maps.
 */
data class MarkViewedData(
    val markViewed: List<MarkViewed>?
) : r_2 {
    override fun toString(): String = "Data(markViewed=$markViewed)"
}
