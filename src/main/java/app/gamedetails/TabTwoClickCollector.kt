/*
 * Collects clicks on the tee-shots view's bigStats control; one GameDetailsHandler, built with the
 * fragment and index 2, handles every click in order.
 */
package app.gamedetails

import app.databinding.DetailsHolder
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment

internal class SecondTabClickCollector(
    private val holder: DetailsHolder,
    private val fragment: PGAShowGameDetailsFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        holder.teeShotsView.binding.bigStats.onClick.collect(GameDetailsHandler(fragment, 2))
    }
}
