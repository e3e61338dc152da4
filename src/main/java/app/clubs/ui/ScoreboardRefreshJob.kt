package app.clubs.ui

import androidx.lifecycle.viewModelScope
import com.dralatia.library.view.activities.ScoreboardActivity
import kotlinx.coroutines.launch
import leaderboard2.LoadSpecialCourseDetails

suspend fun runScoreboardRefresh(refreshOnly: Boolean, activity: ScoreboardActivity) {

    // With refreshOnly, course details are loaded and joined first, so the leaderboard load starts
    // after them.
    if (refreshOnly) {
        val viewModel = activity.viewModel

        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = LoadSpecialCourseDetails(viewModel)).join()
    }

    activity.viewModel.loadLeaderboard()
}
