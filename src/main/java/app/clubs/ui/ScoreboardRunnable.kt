/*
 * Bundles three scoreboard UI steps as one Runnable: kind 0 hides the header progress background,
 * 1 opens the course selector with the current game mode, and any other value shows that
 * background and fades it in.
 */
package app.clubs.ui

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.dralatia.library.view.activities.CourseSpecifierActivity
import com.dralatia.library.view.activities.ScoreboardActivity

class ScoreboardRunnable(
    val activity: ScoreboardActivity,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val headerProgressBackground = activity.binding.headerProgressBackground as FrameLayout
                headerProgressBackground.setVisibility(View.GONE)
            }
            1 -> {
                val intent = Intent(activity, CourseSpecifierActivity::class.java).putExtra("GameMode", activity.getViewModel().gameMode)
                activity.startActivityOnce(13, intent)
            }
            else -> {
                val headerProgressBackground = activity.binding.headerProgressBackground as FrameLayout
                headerProgressBackground.setVisibility(View.VISIBLE)
                headerProgressBackground.setClickable(true)
                // Clearing the listener keeps one left from an earlier animation on this view from
                // firing when this fade ends.
                headerProgressBackground.animate().setDuration(250L).alpha(1.0f).setListener(null).start()
            }
        }
    }
}
