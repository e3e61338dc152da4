/*
 * Collects clicks on the approach view's bigStats control; one GameDetailsHandler, built with the
 * fragment and index 1, handles every click in order.
 */
package app.gamedetails

import app.databinding.DetailsHolder
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment

internal class FirstTabClickCollector(
    private val holder: DetailsHolder,
    private val fragment: PGAShowGameDetailsFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        holder.approachView.binding.bigStats.onClick.collect(GameDetailsHandler(fragment, 1))
    }
}
