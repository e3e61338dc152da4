/*
 * Re-initialises game details by sending InitByGameMode with the fragment's gameMode at call time.
 */
package app.gamestats

import app.feature.stats.InitByGameMode
import com.dralatia.library.view.fragments.stats.GameDetailsFragment

suspend fun GameDetailsFragment.onGameModeChangedCoroutine() {
    sendIntent(InitByGameMode(gameMode))
}
