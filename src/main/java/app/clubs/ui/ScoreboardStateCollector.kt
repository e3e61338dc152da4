package app.clubs.ui

import android.content.Intent
import app.gamestats.AssessmentInfoPopoverArgs
import com.dralatia.library.view.activities.AssessmentInfoPopoverActivity
import com.dralatia.library.view.activities.ScoreboardActivity

suspend fun collectScoreboardState(activity: ScoreboardActivity) {
    // collect suspends for as long as the events flow stays active.
    // ActionDispatcher's case 2 (an R8-merged collector), in place: the info page, in the player's units.
    activity.viewModel.channel.collect {
        activity.startActivity(Intent(activity, AssessmentInfoPopoverActivity::class.java)
            .putExtras(AssessmentInfoPopoverArgs(it.distanceType).toBundle()))
    }
}
