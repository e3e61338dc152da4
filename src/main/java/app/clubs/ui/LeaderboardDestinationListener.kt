package app.clubs.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.R
import com.dralatia.library.view.activities.LeaderboardActivity

/**
 * LeaderboardActivity's destination listener: NavDestinationChangedListener's case 0, taken in
 * place (that class is R8-merged with the onboarding and complete-profile listeners). The
 * leaderboard page shows the back arrow, any other page hides the up button.
 */
class LeaderboardDestinationListener(
    val kind: Int,
    val target: LeaderboardActivity,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        (target.binding.secondary as MaterialToolbar).subtitle = null
        target.supportActionBar?.let {
            if (destination.id == R.id.leaderboardFragment) {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.common_ic_arrow_back)
            } else {
                it.setDisplayHomeAsUpEnabled(false)
            }
            it.show()
        }
    }
}
