package com.dralatia.library.view.activities

import android.app.Activity
import android.os.LocaleList
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.data.appServices
import app.data.waitFor
import app.dialog.ConfirmDialogFragment
import com.dralatia.library.R
import com.dralatia.library.view.fragments.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import stats.onMainScreen
import stats.page
import java.util.Locale

/**
 * The app's language, from the settings page (reached from Home): the language page lists the
 * device's language and the app's seven, with the stored one checked; a pick is stored in the app
 * and on the stand-in back end, and the page tells its caller the language changed, whose main screen
 * is then built again in it.
 */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        server.stop()
        Locale.setDefault(locale)
        LocaleList.setDefault(LocaleList(locale))
    }

    private fun ListView.checkedText() = (getChildAt(checkedItemPosition) as TextView).text.toString()

    @Test
    fun aPickedLanguageIsStoredInTheAppAndOnTheBackEnd() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        runBlocking { services.userRepository().setUserPreferences(language = "sv").getOrThrow() }
        onMainScreen { host ->
            host.navController.navigate(R.id.nav_settings)
            val settings = host.page<ProfileFragment>()!!
            settings.requireView().findViewById<View>(R.id.language_row).performClick()
            val intent = shadowOf(app).nextStartedActivity
            ActivityScenario.launchActivityForResult<LanguageActivity>(intent).use { scenario ->
                scenario.onActivity { page ->
                    val list = page.findViewById<ListView>(R.id.language_list)
                    assertEquals(8, list.count)
                    assertEquals(app.getString(R.string.language_swedish), list.checkedText())
                    list.performItemClick(list.getChildAt(2), 2, 2)
                }
                // The back end holds the pick; the page is built again with it checked.
                assertEquals("es", waitFor { runBlocking { services.userRepository().loadUserSafely().getOrThrow().language }.takeIf { it == "es" } })
                assertEquals("es", services.sharedPreferences().getString("locale_language_key", null))
                scenario.onActivity { page ->
                    val list = page.findViewById<ListView>(R.id.language_list)
                    assertEquals(app.getString(R.string.language_spanish), list.checkedText())
                    page.findViewById<View>(R.id.backButton).performClick()
                }
                assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
                assertTrue(scenario.result.resultData.getBooleanExtra("WAS_LANGUAGE_CHANGED", false))
                // Back on the settings, the main screen is built again in the picked language.
                val before = settings.requireActivity()
                shadowOf(before).receiveResult(intent, scenario.result.resultCode, scenario.result.resultData)
                val again = waitFor {
                    ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                        .firstOrNull { it is MainNavigationActivity && it !== before }
                }!!
                assertEquals("es", again.resources.configuration.locales[0].language)
            }
        }
    }

    /** A stored language the list doesn't hold leaves the device's entry checked. */
    @Test
    fun aStoredLanguageOutsideTheListChecksTheDevicesEntry() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        services.sharedPreferences().edit().putString("locale_language_key", "pt").commit()
        ActivityScenario.launch(LanguageActivity::class.java).use { scenario ->
            scenario.onActivity { page ->
                assertEquals(app.getString(R.string.language_device), page.findViewById<ListView>(R.id.language_list).checkedText())
            }
        }
    }

    /** A pick the back end can't store shows the error, and the page stays as it is, until she closes it. */
    @Test
    fun aPickTheBackEndCannotStoreShowsTheError() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        ActivityScenario.launch(LanguageActivity::class.java).use { scenario ->
            server.stop()
            lateinit var page: LanguageActivity
            scenario.onActivity { page = it }
            val list = page.findViewById<ListView>(R.id.language_list)
            list.performItemClick(list.getChildAt(4), 4, 4)
            assertTrue(waitFor { page.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull() } != null)
            scenario.onActivity { assertTrue(it === page && !it.languageChanged) }
            page.findViewById<View>(R.id.backButton).performClick()
            assertTrue(page.isFinishing)
        }
    }
}
