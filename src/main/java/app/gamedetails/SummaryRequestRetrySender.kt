/*
 * Each call sends DefaultToggle.CLOSE to the fragment, the same intent SummaryRequestSender sends.
 */
package app.gamedetails

import app.toggle.DefaultToggle
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment

internal class SummaryRequestRetrySender(
	private val fragment: PGAShowGameDetailsFragment
) : suspend () -> Unit {

	override suspend fun invoke() {
		fragment.sendIntent(DefaultToggle.CLOSE)
	}
}
