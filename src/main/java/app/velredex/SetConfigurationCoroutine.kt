/*
 * Wraps the fragment argument's event id in SetConfiguration and sends it.
 */
package app.velredex

import com.dralatia.library.event.gamesetup.VelreDexFragment

private suspend fun VelreDexFragment.setConfiguration() {
    val intent = SetConfiguration(
        args.eventId
    )
    sendIntent(intent)
}
