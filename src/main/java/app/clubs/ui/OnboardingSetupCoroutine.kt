package app.clubs.ui

import androidx.fragment.app.FragmentContainerView
import app.ui5.NavControllerUtils
import com.google.android.material.appbar.MaterialToolbar
import com.dralatia.library.R
import com.dralatia.library.view.activities.OnboardingActivity

/** Sets up the onboarding navigation graph, the toolbar and the destination listeners. */
suspend fun setUpOnboarding(activity: OnboardingActivity) {
        // Login state is read once, so it decides the start destination only when the graph is
        // first inflated.
        val sessionToken = activity.accountViewModel.sessionStore.isLoggedIn()
        val navController = NavControllerUtils.findNavController(activity.binding.navHostContainer as FragmentContainerView)
        // An existing graph is kept as is, so an activity that already has one keeps its current
        // start.
        try {
            navController.i()
        } catch (e: IllegalStateException) {
            // No graph set yet: inflate it and start where the login state points
            navController.y(navController.k().b(2131820557).apply {
                v(
                    when (sessionToken) {
                        // Logged-in users start at role selection; everyone else starts at email
                        // login.
                        true -> R.id.role_selection_fragment
                        false -> R.id.login_email_fragment
                    }
                )
            }, null)
        }
        val topLevelDestinations = hashSetOf(navController.i().l_2)
        activity.y(activity.binding.toolbar as MaterialToolbar)
        navController.b(O2.a_2(activity, O2.b_2(topLevelDestinations)))
        with(activity) {
            w()?.v(2131231253)
            w()?.s(true)
            w()?.i()
        }
        // This listener is added in addition to the one registered above; both receive every
        // destination change.
        NavControllerUtils.findNavController(activity.binding.navHostContainer as FragmentContainerView)
            .b(NavDestinationChangedListener(1, activity))
        // Runs last, after the graph, toolbar and listeners are in place.
        OnboardingActivity.completeSetUp(activity)
}
