/*
 * Emits one Unit into the view's _onClick, suspending for as long as that emit does.
 */
package app.gamedetails

import com.dralatia.library.gameDetails.pgaShowGame.ui.BigStatsView

class BigStatsClickJob(private val bigStatsView: BigStatsView) {
    suspend fun run() = bigStatsView._onClick.emit(Unit)
}
