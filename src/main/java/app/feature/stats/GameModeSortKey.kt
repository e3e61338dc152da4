package app.feature.stats

import app.score.GameStat

/** Orders the stats page's game modes as the app displays them (GameMode.displayIndex); stats without a mode go first. */
class GameModeSortKey(private val viewModel: GameModesViewModel) : Comparator<GameStat> {
    override fun compare(a: GameStat, b: GameStat): Int = compareValues(a.gameMode?.displayIndex, b.gameMode?.displayIndex)
}
