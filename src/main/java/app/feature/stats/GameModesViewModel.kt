/*
 * Supplies the stats page's game-mode rows. GameModesLoader runs loadGameModes as a liveData
 * block, which fetches stats, drops those with a null or unsupported mode and sorts the rest. The
 * result is then mapped to StatsGameModeObject rows, with lastPlayed converted to OffsetDateTime.
 * Because the filter drops null modes, the mapping can assert that gameMode is non-null.
 */
package app.feature.stats

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.leaderboard.StatsGameModeObject
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.remoteconfig.FeatureFlagManager
import app.course.StatsRepository
import app.score.GameStat
import com.dralatia.library.enums.GameMode

class GameModesViewModel(
    val repository: StatsRepository,
    val userRepository: UserRepository,
    val tracker: AnalyticsTracker,
    val featureFlagManager: FeatureFlagManager,
) : ViewModel() {

    /**
     * The stats page's rows, loaded once for the view model's life. A failed load gives the page's
     * own placeholder (My Practice with no stats) instead of a list.
     */
    private val loaded: LiveData<List<StatsGameModeObject>> = liveData(block = GameModesLoader(this)).map { result ->
        result.getOrNull()?.map { StatsGameModeObject(it.gameMode!!, it.lastPlayed?.toOffsetDateTime(), it.allTimeBestScore, it.allTimeBestHandicap) }
            ?: listOf(StatsGameModeObject(GameMode.MY_PRACTICE, null, null, null))
    }

    fun loadedState(): LiveData<List<StatsGameModeObject>> = loaded

    /**
     * After filtering, stats sort by GameModeSortKey, then by lastPlayed with the most recent
     * first and null dates last, then by mode name from A to Z as the final tie-break.
     */
    companion object {
        /**
         * Twelve modes; ANGRY_BIRDS is never listed here and is only allowed when its flag is on
         * at load time.
         */
        val supportedGameModes: List<GameMode> = listOf(GameMode.MY_PRACTICE, GameMode.LONG_DRIVE, GameMode.VIRTUAL_GOLF, GameMode.POINTS_GAME, GameMode.CAPTURE_THE_FLAG, GameMode.GO_FISH, GameMode.CLOSEST_TO_PIN, GameMode.PRECISION_SERIES, GameMode.APPROACH_CHALLENGE, GameMode.DRIVING_CHALLENGE, GameMode.ASSESSMENT, GameMode.PGA_SHOW_GAME)

        // Keeps only stats of supported game modes (Angry Birds behind a feature flag) and sorts them
        @JvmStatic
        suspend fun loadGameModes(viewModel: GameModesViewModel): Result<List<GameStat>> =
            viewModel.repository.fetchStats().map { stats ->
                stats.filter { stat ->
                    stat.gameMode != null && buildSet {
                        addAll(supportedGameModes)
                        // The set and this flag lookup are rebuilt for each stat with a non-null
                        // mode, while a null mode short-circuits before the set is built.
                        if (viewModel.featureFlagManager.isEnabled("is_angry_birds_enabled")) {
                            add(GameMode.ANGRY_BIRDS)
                        }
                    }.contains(stat.gameMode)
                }.sortedWith(GameModeSortKey(viewModel).thenComparator { a, b -> compareValues(b.lastPlayed, a.lastPlayed) }
                    .thenComparator { a, b -> compareValues(a.gameMode?.name, b.gameMode?.name) })
            }
    }
}
