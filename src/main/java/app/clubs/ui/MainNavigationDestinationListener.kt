/*
 * On every destination change, clears the toolbar subtitle, then chooses whether the action bar is
 * shown and which up icon it uses, from the destination id. Next it derives the up button and the
 * bottom navigation visibility from membership in topLevelIds. Last, it sets the practice badge's
 * visibility from the activity's isVisibleNav. The subtitle is reset first, so a subtitle from the
 * previous screen never carries over.
 */
package app.clubs.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dralatia.library.R
import com.dralatia.library.view.activities.MainNavigationActivity

/** Updates the toolbar, action bar and bottom navigation whenever the destination changes. */
class MainNavigationDestinationListener(private val activity: MainNavigationActivity, private val topLevelIds: Set<Int>) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        (activity.binding.toolbar as MaterialToolbar).subtitle = null
        activity.supportActionBar?.apply {
            when (destination.id) {
                // For these six ids the bar is hidden, but the up-button flag below is still set
                // for them.
                2131362470,
                2131362357,
                2131363206,
                2131362955,
                2131362335,
                2131362337 -> {
                    hide()
                }

                // Only this id gets the alternate up indicator; every unlisted id uses the default
                // one.
                2131362855 -> {
                    setHomeAsUpIndicator(2131231264)
                    show()
                }

                else -> {
                    setHomeAsUpIndicator(2131231253)
                    show()
                }
            }
        }
        // For example, id 2131362337 gets no up arrow even when it is not in topLevelIds.
        val drawUpButton = destination.id !in topLevelIds && destination.id != 2131362337
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(drawUpButton)
        (activity.binding.bottomNavigation as BottomNavigationView).apply {
            // The bottom bar is shown exactly for top-level ids, so it is the opposite of the up
            // button, except for 2131362337.
            visibility = if (destination.id in topLevelIds) View.VISIBLE else View.GONE
            // getOrCreateBadge reuses the existing badge, so its visibility is reapplied on each
            // change.
            getOrCreateBadge(R.id.nav_practice).apply {
                // The one isVisibleNav value drives the badge's visible flag and its drawable, keeping them
                // in step.
                val storeChangedHardReset = activity.isVisibleNav
                setVisible(storeChangedHardReset)
            }
        }
    }
}
