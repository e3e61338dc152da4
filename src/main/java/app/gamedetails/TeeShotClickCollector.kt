/*
 * Turns each click on the tee-shots chart into a TeeShotToggle intent sent to the fragment,
 * carrying that click's hits unit.
 */
package app.gamedetails

import app.chart.HitUnitChanged
import app.databinding.DetailsHolder
import app.toggle.TeeShotToggle
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment
import kotlinx.coroutines.flow.collectLatest

internal class TeeShotClickCollector(
    private val holder: DetailsHolder,
    private val fragment: PGAShowGameDetailsFragment,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // collectLatest cancels an unfinished send when a newer click arrives; every emitted event
        // must be a HitUnitChanged, or the cast throws.
        holder.teeShotsView.binding.teeChart.onClick.collectLatest {
            fragment.sendIntent(
                TeeShotToggle((it as HitUnitChanged).hitsUnit)
            )
        }
    }
}
