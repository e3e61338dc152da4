/*
 * Sends SecondLoadAction to start the game details screen's second load.
 */
package app.gamestats

import app.feature.stats.SecondLoadAction
import com.dralatia.library.view.fragments.stats.GameDetailsFragment

suspend fun GameDetailsFragment.onLoadSecondCoroutine() {
    sendIntent(SecondLoadAction)
}
