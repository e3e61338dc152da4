package leaderboard2

import app.feature.stats.ClubDetailState
import app.feature.stats.PracticeStatsViewModel
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club
import com.dralatia.library.view.model.Score

// The practice stats' piece of LeaderboardCombiner.kt (R8 put it in that file; its lines as they were there): it waits for
// PracticeStatsViewModel, which is out of the build, while the leaderboard's combineLeaderboards is in.

suspend fun PracticeStatsViewModel.combineClubStats(
    gameMode: ScoreTypeSelection,
    list: List<Score>,
    selectedClub: Club,
): ClubDetailState {
    // The summary uses only the score list and game mode; selectedClub is just carried into the
    // state.
    return ClubDetailState(gameMode, selectedClub, this.computeSummary(list, gameMode))

}
