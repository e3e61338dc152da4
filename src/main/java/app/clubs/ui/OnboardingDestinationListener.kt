package app.clubs.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.map.DefaultOption
import com.dralatia.library.view.activities.OnboardingActivity

/**
 * The onboarding case (1) of the R8-merged NavDestinationChangedListener, which stays out with its
 * leaderboard and complete-profile cases. On every destination change the loading overlay goes
 * back to its idle state (OnboardingActivity.onSelected with DefaultOption, the one stateless
 * MarkerOption), then the action bar is hidden or shown for the destination.
 */
class OnboardingDestinationListener(private val activity: OnboardingActivity) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The event is sent for every destination, before the id checks.
        activity.onSelected(DefaultOption.INSTANCE)
        when (destination.id) {
            // These three ids only hide the bar. 2131362337 shows it without the up arrow, and
            // every other id shows it with the arrow.
            2131363042, 2131363046, 2131363240 -> activity.supportActionBar?.hide()
            2131362337 -> {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                activity.supportActionBar?.show()
            }
            else -> {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                activity.supportActionBar?.show()
            }
        }
    }
}
