/*
 * Each call sends one SetConfiguration intent carrying the gameId read from the fragment's
 * navigation arguments.
 */
package app.gamedetails

import app.toggle.SetConfiguration
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment

internal class LoadGameCoroutine(private val fragment: PGAShowGameDetailsFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.sendIntent(
            SetConfiguration(fragment.navArgs.gameId)
        )
    }
}
