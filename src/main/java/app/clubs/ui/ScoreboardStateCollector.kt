package app.clubs.ui

import app.messages.ActionDispatcher
import com.dralatia.library.view.activities.ScoreboardActivity

suspend fun collectScoreboardState(activity: ScoreboardActivity) {
    // collect suspends for as long as the events flow stays active.
    activity.viewModel.events.collect(ActionDispatcher(2, activity))
}
