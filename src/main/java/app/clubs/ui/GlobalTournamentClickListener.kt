/*
 * Handles two clicks on the tournament scoreboard. which 0 is set on the location selector and
 * opens the location picker with request code 16, flagged as a global tournament and given the
 * current location. Any other value is set on the score card holder and finishes the activity with
 * RESULT_OK and UpdateData set to true.
 */
package app.clubs.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dralatia.library.view.activities.GlobalTournamentScoreboardActivity
import com.dralatia.library.view.activities.LocationSelectorModalActivity

class GlobalTournamentClickListener(val activity: GlobalTournamentScoreboardActivity, val which: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (which) {
            0 -> {
                val intent = Intent(activity, LocationSelectorModalActivity::class.java)
                    .putExtra("global_tournament", true)
                    .putExtra("leaderboard_location", activity.viewModel.getLocation())
                activity.startActivityOnce(16, intent)
            }

            else -> {
                val intent = Intent()
                intent.putExtra("UpdateData", true)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }
}
