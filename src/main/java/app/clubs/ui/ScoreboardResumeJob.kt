/*
 * Starts collectScoreboardState each time the activity reaches RESUMED and cancels it when the
 * activity drops below that state. resumeScoreboard itself suspends until the activity is
 * destroyed.
 */
package app.clubs.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dralatia.library.view.activities.ScoreboardActivity

suspend fun resumeScoreboard(activity: ScoreboardActivity) {
    activity.repeatOnLifecycle(
        Lifecycle.State.RESUMED) {

        collectScoreboardState(activity)
    }
}
