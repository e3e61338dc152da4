/*
 * Collects clicks on the summary view's hcpView; one GameDetailsHandler, built with the fragment
 * and index 0, handles every click in order.
 */
package app.gamedetails

import app.databinding.DetailsHolder
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment

internal class ZeroTabClickCollector(
    private val holder: DetailsHolder,
    private val fragment: PGAShowGameDetailsFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        holder.summaryView.binding.hcpView.onClick.collect(GameDetailsHandler(fragment, 0))
    }
}
