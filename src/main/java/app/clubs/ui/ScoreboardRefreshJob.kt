package app.clubs.ui

import com.dralatia.library.view.activities.ScoreboardActivity

suspend fun runScoreboardRefresh(refreshOnly: Boolean, activity: ScoreboardActivity) {

    // With refreshOnly, course details are loaded and joined first, so the leaderboard load starts
    // after them.
    if (refreshOnly) {
        val viewModel = activity.viewModel

        // The course lookup is handleIntent's; the period and location the page chose since stay.
        val period = viewModel.timePeriod
        val location = viewModel.overrideLocation
        viewModel.handleIntent(activity.intent)
        viewModel.timePeriod = period
        viewModel.overrideLocation = location
    }

    activity.viewModel.loadLeaderboard()
}
