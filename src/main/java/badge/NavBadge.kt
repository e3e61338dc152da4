package badge

import com.dralatia.library.R
import com.dralatia.library.view.activities.MainNavigationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The coach badge of the main navigation's bottom bar, made when the activity sets its content:
 * it sits on the practice tab (where a coach's assignments are) and stays hidden until the coach
 * state shows it (MainNavigationActivity.dispatchState, MainNavigationDestinationListener).
 * [number] is the count it shows; null shows a plain dot.
 */
class NavBadge(activity: MainNavigationActivity, number: Int?) {
    init {
        val badge = (activity.binding.bottomNavigation as BottomNavigationView).getOrCreateBadge(R.id.nav_practice)
        badge.isVisible = activity.isVisibleNav
        if (number != null) badge.number = number
    }
}
