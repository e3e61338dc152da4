/*
 * Builds a leaderboard score request from mode, group, period and location, fetches it through the
 * session's preferences, and pairs any fetched score with its mode.
 */
package leaderboard2

import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import app.model.LeaderboardLocation
import app.score.LeaderboardScoresRequestForm
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Score

internal suspend fun loadScore(
    session: LeaderboardViewModel,
    mode: GameMode,
    group: LeaderboardGroup,
    period: TimePeriod,
    location: LeaderboardLocation,
): Result<Pair<GameMode, Score?>> {
    val request = LeaderboardScoresRequestForm(
        gameMode = mode,
        leaderboardGroup = group,
        timePeriod = period,
        leaderboardLocation = location,
        null,
    )

    // A failed Result passes through map unchanged, so only a success is paired with the mode.
    val score = session.preferences.fetchScoreResult(request).map { Pair(mode, it) }

    return score
}
