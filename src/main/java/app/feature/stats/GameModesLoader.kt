/*
 * A liveData block that emits, once, the filtered and sorted game-mode stats from
 * GameModesViewModel.loadGameModes.
 */
package app.feature.stats

import androidx.lifecycle.LiveDataScope
import app.score.GameStat

class GameModesLoader(private val viewModel: GameModesViewModel) : suspend (LiveDataScope<Result<List<GameStat>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<List<GameStat>>>) {
        scope.emit(GameModesViewModel.loadGameModes(viewModel))
    }
}
