/*
 * Private fragment extension that sends Listener through sendIntent.
 */
package app.velredex

import com.dralatia.library.event.gamesetup.VelreDexFragment

private suspend fun VelreDexFragment.resetSetup() {
    sendIntent(Listener)
}
