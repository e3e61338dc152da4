/*
 * Starts the game details screen's first load by sending FirstLoadAction.
 */
package app.gamestats

import app.feature.stats.FirstLoadAction
import com.dralatia.library.view.fragments.stats.GameDetailsFragment

suspend fun GameDetailsFragment.onLoadFirstCoroutine() {
    sendIntent(FirstLoadAction)
}
