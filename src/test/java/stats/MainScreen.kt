package stats

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.profile.PlayerProfileFragment
import com.dralatia.library.view.activities.LauncherActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.bravalor.AllClubsFragment
import com.dralatia.library.view.fragments.HomeFragment
import com.dralatia.library.view.fragments.profile.ProfileFragment
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The program's start with a stored session (a user token in the app's preferences): the launcher
 * opens MainNavigationActivity, which shows Home; [block] gets its nav host.
 */
fun <T> onMainScreen(block: (NavHostFragment) -> T): T {
    val app = RuntimeEnvironment.getApplication()
    val main = ActivityScenario.launch(LauncherActivity::class.java).use {
        waitFor { shadowOf(app).nextStartedActivity }
    }!!
    check(main.component?.className == MainNavigationActivity::class.java.name) { "the launcher opened ${main.component}" }
    return ActivityScenario.launch<MainNavigationActivity>(main).use { scenario ->
        lateinit var host: NavHostFragment
        scenario.onActivity { host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment }
        waitFor { host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull() }!!
        block(host)
    }
}

/** A tap on a tab of the main screen's bottom bar; the stats tab's pages are behind its player profile's My stats row. */
fun NavHostFragment.tapTab(id: Int) {
    requireActivity().findViewById<View>(id).performClick()
    idle()
    if (id == R.id.nav_stats) {
        val profile = page<PlayerProfileFragment>()!!
        waitFor {
            composeNodes(profile.requireView()).firstOrNull {
                it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "My stats"
            }
        }!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}

/** The page the main screen shows, once it is a [T] with its view. */
inline fun <reified T : Fragment> NavHostFragment.page(): T? =
    waitFor { childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

/** The stats tab, then its My Practice row, which opens the bag. */
fun NavHostFragment.openMyPractice(): AllClubsFragment {
    tapTab(R.id.nav_stats)
    waitFor {
        requireView().rootView.findViewById<RecyclerView>(R.id.statsList)?.takeIf { it.childCount > 0 }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            ?.firstOrNull { it.findViewById<TextView>(R.id.gameModeName).text.toString() == "My Practice" }
    }!!.findViewById<View>(R.id.container).performClick()
    return page<AllClubsFragment>()!!
}

/** Edit profile, from the settings tab's edit-profile row: its view. */
fun NavHostFragment.openEditProfile(): View {
    navController.navigate(R.id.nav_settings)
    page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.edit_profile_row).performClick()
    return page<EditProfileFragment>()!!.requireView()
}
