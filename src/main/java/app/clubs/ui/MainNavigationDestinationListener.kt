package app.clubs.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dralatia.library.view.activities.MainNavigationActivity

/** Updates the toolbar, action bar and bottom navigation whenever the destination changes. */
class MainNavigationDestinationListener(private val activity: MainNavigationActivity, private val topLevelIds: Set<Int>) : L2.r_2 {
    override fun a(controller: L2.I_2, destination: L2.D_2, arguments: Bundle?) {
        (activity.binding.toolbar as MaterialToolbar).subtitle = null
        // When w() returns null this whole block is skipped, but the up-button and bottom
        // navigation updates below still run.
        activity.w()?.apply {
            when (destination.h) {
                2131362470,
                2131362357,
                2131363206,
                2131362955,
                2131362335,
                2131362337 -> {
                    i()
                }

                2131362855 -> {
                    v(2131231264)
                    C()
                }

                else -> {
                    v(2131231253)
                    C()
                }
            }
        }
        // drawUpButton is false for top-level destinations and also for 2131362337, even if that
        // id is not in topLevelIds.
        val drawUpButton = destination.h !in topLevelIds && destination.h != 2131362337
        activity.w()?.s(drawUpButton)
        (activity.binding.bottomNavigation as BottomNavigationView).apply {
            // GONE rather than INVISIBLE, so hidden navigation frees its layout space.
            visibility = if (destination.h in topLevelIds) View.VISIBLE else View.GONE
            a().apply {
                // The one showBadge value drives both flags and the visibility call, keeping them
                // in step.
                val storeChangedHardReset = activity.showBadge
                e.apply {
                    a.t = storeChangedHardReset
                    b.t = storeChangedHardReset
                }
                setVisible(storeChangedHardReset, false)
            }
        }
    }
}
