/*
 * Adapter object carrying one Club, reported as view type 1.
 */
package app.leaderboard

import com.dralatia.library.view.model.Club

data class ItemEditShotObject(
    val club: Club,
) : AdapterObject() {
    override fun getViewType(): Int = 1
}
