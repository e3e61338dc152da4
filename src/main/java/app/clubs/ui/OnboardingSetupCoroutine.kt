package app.clubs.ui

import android.content.res.Resources
import androidx.fragment.app.FragmentContainerView
import java.util.Locale
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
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
            navController.graph
        } catch (e: IllegalStateException) {
            // No graph set yet: inflate it and start where the login state points
            navController.setGraph(navController.navInflater.inflate(R.xml.onboarding_navigation).apply {
                setStartDestination(
                    when (sessionToken) {
                        // Logged-in users start at role selection; everyone else starts at email
                        // login.
                        true -> R.id.role_selection_fragment
                        // Where GDO is on and the device speaks Japanese (as for account settings' GDO
                        // rows), the GDO sign-in page is the start.
                        false -> if (activity.getSharedPreferences("MyPref", 0).getBoolean("gdo", false) &&
                            Resources.getSystem().configuration.locales[0].language == Locale.JAPANESE.language
                        ) R.id.onboardingGdoFragment else R.id.login_email_fragment
                    }
                )
            }, null)
        }
        val topLevelDestinations = hashSetOf(navController.graph.id)
        activity.setSupportActionBar(activity.binding.toolbar as MaterialToolbar)
        NavigationUI.setupActionBarWithNavController(activity, navController, AppBarConfiguration(topLevelDestinations))
        with(activity) {
            supportActionBar?.setHomeAsUpIndicator(2131231253)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.hide()
        }
        // This listener is added in addition to the one registered above; both receive every
        // destination change.
        NavControllerUtils.findNavController(activity.binding.navHostContainer as FragmentContainerView)
            .addOnDestinationChangedListener(OnboardingDestinationListener(activity))
}
