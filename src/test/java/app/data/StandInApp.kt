package app.data

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.di.ServiceModule
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.service.api.user.models.SkillRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import stats.hostNavigation
import userapi.UserApi

/**
 * The app against its own stand-in back end, one per test (`@get:Rule val backEnd = StandInApp()`):
 * the server runs for the test, the app's `base_url` points at it, and [services] is the app's own
 * singleton component.
 */
class StandInApp : ExternalResource() {
    val server: StandInServer = StandInServer().start()
    val app: Application = RuntimeEnvironment.getApplication()
    val services: ServiceModule = appServices(app, server)

    override fun after() = server.stop()

    /** The back end's initial data, synced by the app as at its start (what it stores: the policy, FAQ and support addresses). */
    fun syncInitialData() = runBlocking { services.serviceRepository().loadInitialData().getOrThrow() }

    /** Waits while Home, which is open, stores the initial data (its last setting, "change_email_allowed"). */
    fun awaitInitialData() = waitFor { services.sharedPreferences().takeIf { it.contains("change_email_allowed") } }!!

    /** Waits while Home, which is open, reads the user again and stores her (the sync writes her legacy token with her). */
    fun awaitUserSync() = waitFor { services.sharedPreferences().getString("legacy_auth_token", null) }!!

    /** The partner (GDO) sign-in [on] or off where the app reads it: the back end's initial data, which Home's start-up sync stores, and the copy an earlier start stored. */
    fun gdo(on: Boolean) {
        server.initialData["isGDOEnabled"] = on
        services.sharedPreferences().edit().putBoolean("gdo", on).commit()
    }

    /** Ann signs up through the app, which keeps her session. */
    fun signUp() = runBlocking { services.userRepository().createUser(EMAIL, "Ann", PASSWORD).getOrThrow() }

    /**
     * Ann signs up on the back end with a complete profile (stance, gender, birth year, skill), which
     * the app also holds, with r-101 as the range of Home's events, and the app's session is hers.
     * Gives the back end's clients with her token.
     */
    fun signUpWithCompleteProfile(): StandInClients {
        val user = StandInClients(server)
        val created = runBlocking { user.api(UserApi::class.java).createUser(CreateUserRequest(EMAIL, PASSWORD, "ann")).result!! }
        user.token = created.token
        runBlocking {
            user.api(UserApi::class.java).updateUser(UpdateUserRequest(EMAIL, stance = 1, gender = 2,
                birthdate = "1990-05-01", skill = SkillRequest(skillLevel = "BEGINNER")))
        }
        app.getSharedPreferences("MyPref", 0).edit().putString("com.dralatia.community.userToken", created.token)
            .putString("id", created.user.id).putString("EVENT_RANGE_ID", "r-101").putInt("gender", 2)
            .putString("birthdate", "1990-05-01").putString("skill", "skill_level BEGINNER 2024-01-02T10:00Z")
            .putBoolean("accepts_latest_privacy_policy", true).commit()
        return user
    }

    /**
     * The main graph on a host of the app's DI, once it shows Home. Each of [blankPages] (a
     * destination whose page is not in the build) is a blank page.
     */
    fun openMainGraph(vararg blankPages: Int): Pair<NavHostFragment, ComposeScreen> {
        val (_, host) = hostNavigation()
        val nav = host.navController
        val screen = ComposeScreen(host)
        nav.graph = nav.navInflater.inflate(R.xml.main_navigation).apply {
            for (page in blankPages) {
                addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
                    .apply { id = page; setClassName(Fragment::class.java.name) })
            }
        }
        screen.awaitUntil { nav.currentDestination?.id == R.id.nav_home }
        return host to screen
    }

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret1"
    }
}

/** The card on Home of the event whose title starts with [title], once Home has loaded it. */
fun ComposeScreen.homeEventCard(title: String) = run {
    val card = { nodes().firstOrNull { text(it).startsWith(title) && it.config.contains(SemanticsActions.OnClick) } }
    awaitUntil { card() != null }
    card()!!
}
